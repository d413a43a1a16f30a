/*
 * Sorts SCSI element records into eight Vectors by type, with index 0 collecting any record whose
 * ELEMENT_TYPE matches none of the type names. W files a record, and the single-letter getters
 * hand out the live Vector for one type. μ and λ move the whole map through a data stream: for
 * each index from 0 to 7 in turn, an int count followed by that many records. reset must have run
 * before W or μ touches a list, and the constructor ensures this.
 */
package atl.scsi;

import atl.util.SettingsTable;
import atl.util.StreamPersistable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 A class that represents the element map structure
 that is returned by a SCSI 'read element status' request.
*/



public class ElementMap implements StreamPersistable
{
	///////////////////////////////////////////////////////////////////////////
	//	PRIVATE DATA
	///////////////////////////////////////////////////////////////////////////
	// Sub-types
	public static final String ROBOT_TYPE = "Robot";
	public static final String DRIVE_TYPE = "Drive";
	public static final String IMPEXP_TYPE = "ImpExp";
	public static final String STORAGE_TYPE = "Storage";
	public static final String PTM_TYPE = "PTM";
	public static final String IMPORT_TYPE = "Import";
	public static final String EXPORT_TYPE = "Export";
	private int count;

	// Index values for each element type
	private final int ROBOT_INDEX = 1;
	/**
	 * Index 0 is left free for unmatched types, so the known types use 1 through 7 and TYPE_COUNT
	 * is 8; these indexes also fix the order of lists in the stream.
	 */
	private final int DRIVE_INDEX = 2;
	private final int IMPEXP_INDEX = 3;
	private final int STORAGE_INDEX = 4;
	private final int PTM_INDEX = 5;
	private final int IMPORT_INDEX = 6;
	private final int EXPORT_INDEX = 7;
	
	// The number of element types we have.
	private final int TYPE_COUNT = 8;
	
	// An array of vectors of elements
	private Vector[] elementLists = new Vector[TYPE_COUNT];

	

	///////////////////////////////////////////////////////////////////////////
	//	CONSTRUCTORS/DESTRUCTOR
	///////////////////////////////////////////////////////////////////////////

	public ElementMap()
	{
		// Without this, every entry of elementLists is null and the first W would throw a
		// NullPointerException.
		reset(); 
	}
	
	///////////////////////////////////////////////////////////////////////////
	//	PUBLIC METHODS
	///////////////////////////////////////////////////////////////////////////
	// Elements of an unknown type go into list 0
	public void W(bc elem){
	  
	    // Matching is exact and case-sensitive, so a type of "drive" lands in the index 0 list
	    // rather than the drive list. The value must be non-null, since equals is called on it.
	    String type = elem.ɝ("ELEMENT_TYPE");
	     
	    if(type.equals(STORAGE_TYPE))
	      elementLists[STORAGE_INDEX].addElement(elem);	
	    else
	      if(type.equals(ROBOT_TYPE))
		elementLists[ROBOT_INDEX].addElement(elem);
	      else
		if(type.equals(DRIVE_TYPE))
		  elementLists[DRIVE_INDEX].addElement(elem);
		else
		  if(type.equals(IMPEXP_TYPE))
		    elementLists[IMPEXP_INDEX].addElement(elem);
		  else
		    if(type.equals(PTM_TYPE))
		      elementLists[PTM_INDEX].addElement(elem);
		    else
		      if(type.equals(IMPORT_TYPE))
			elementLists[IMPORT_INDEX].addElement(elem);
		      else
			if(type.equals(EXPORT_TYPE))
			  elementLists[EXPORT_INDEX].addElement(elem);
			else
			  
			  elementLists[0].addElement(elem);
	}
	
	/**
	 * Replaces each list with a new empty Vector rather than clearing it, so a Vector obtained
	 * earlier from a getter keeps its old records and is no longer part of the map.
	 */
	public void reset(){
	  for(int i=0;i<TYPE_COUNT;i++)
	    elementLists[i] = new Vector();
	  
	}
	
	/**
	 * Returns the map's own Vector rather than a copy, so changes made by the caller show up in
	 * the map and in λ's output.
	 */
	public Vector U(){
	  return elementLists[DRIVE_INDEX];
	}
	
	public Vector P(){
	  return elementLists[EXPORT_INDEX];
	}
	
	public Vector S(){
	  return elementLists[IMPEXP_INDEX];
	}	
	public Vector R(){
	  return elementLists[IMPORT_INDEX];
	}
	public Vector T(){
	  return elementLists[PTM_INDEX];
	}
	public Vector Q(){
	  return elementLists[ROBOT_INDEX];
	}	
	public Vector X(){
	  return elementLists[STORAGE_INDEX];
	}
	
	public Vector Y(){
	  return elementLists[0];
	}
	public void μ(DataInputStream is,int streamVersion) throws IOException{

	    	  reset();
	      int numOfElems;
	      
	      // Reads all eight counts in index order, including index 0, and builds each record as a
	      // new bc whatever its list. A count of zero or less reads nothing for that list.
	      for(int i=0; i < TYPE_COUNT; i++){
		
		numOfElems = is.readInt();
		
		for(int j=0; j < numOfElems; j ++){
		 SettingsTable parseObject = new bc();
		 parseObject.μ(is, streamVersion);
		 
		 elementLists[i].addElement(parseObject);
		 
		}
		
		
	      }
	      
	} 
	
	
	public String toString(){
	  String mystr = new String();
	  for(int i=0;i<TYPE_COUNT; i++){
	    int elemCount = elementLists[i].size();
	    //for every element
	    for(int j=0; j< elemCount; j++){
	      SettingsTable p =(bc)elementLists[i].elementAt(j);
	      mystr +=p.toString();
	      mystr += "\n";
	    }
	      
	  }
	  
	  return mystr;  
	    
	}
	
	/**
	 * Mirrors μ: a map holding one drive and two storage records is written as counts 0, 0, 1, the
	 * drive, 0, 2, both storage records, then 0, 0, 0.
	 */
	public void λ(DataOutputStream os, int streamVersion) 
					throws IOException{
	  int size =0;
	  for(int i=0;i<TYPE_COUNT; i++){
	    size = elementLists[i].size();
	    
	    // write out count of elements
	    os.writeInt(size);
	    // write out each element
	    for(int j = 0; j < size; j++){
	      ((bc)(elementLists[i].elementAt(j))).λ(os, streamVersion);
	    }
	    
	    
	  }
	}
	
}
