/*
 * Builds a label and value table for one robot of a library and passes it to a ViewDisplayTable.
 * The table covers the robot's media slot, its element address, and the move and retry counters
 * from the library's log-sense statistics. Each Vector is one row: a label first, then a value.
 * Labels and values are appended through two separate counters, and those counters must line up
 * again at the end of every section. When the device definition sets oneP1000, extra label rows
 * and matching value rows are added.
 */
package atl.client.gui;

import atl.scsi.sc;
import atl.scsi.xf;
import atl.scsi.ec;
import atl.scsi.ScsiConstants;
import atl.scsi.LogSenseData;
import atl.server.service.library.LibraryInfo;
import atl.util.md;
import atl.util.q;
import atl.util.qk;

import java.util.Vector;

import sunw.admin.avm.base.NamedValue;

public class DisplayRobotCommand
    implements NamedValue, ScsiConstants
{
  private LibraryInfo library;
  private int robotIndex;
  

  public DisplayRobotCommand(int index, LibraryInfo lib)
  {
      robotIndex = index;
      library = lib;
  }
  
  public String ٿ()
  {
      return "Display Robot";
  }

  public String پ()
  {
      return "Display Robot";
  }

  public int getRobotIndex()
  {
      return robotIndex;
  }

  /**
   * Replaces the library so that the next ڀ call reads its current inventory; robotIndex is kept.
   */
  public void _̩(LibraryInfo library)
  {
      this.library = library;
  }
  
  public void ڀ(Object tableDataReceiver)
  {
      qk.৳("In DisplayRobotCommand.execute method");
      // This is the row count for the standard layout: 9 heading and slot rows plus 21 statistics
      // rows. When oneP1000 is set, 8 more rows are added, giving 38.
      int COLUMN_COUNT = 30;
      md inventory = null;
      xf robotsContainer = null;
      LogSenseData rs = null;
      q deviceStatus = null;
      boolean oneP1000 = false;
      
      
      
      if (library != null) {
	  inventory = library.ƕ();
	  // Element 6 holds the device definition
	  deviceStatus = (sc)library.ƕ().ˀ(6);
	  // The null check guards the lookup. Without a device definition the extra rows are left out
	  // and the count stays at 30.
	  if ((deviceStatus != null) && (deviceStatus.Ğ("DEVICE_DEF_SCSI").equals("ATL_ACL_P1000")))
	  {
	      oneP1000 = true;
	      // These eight extra rows match the rows added below under oneP1000: two move rows, two
	      // retry rows, and four scan and correction rows. They appear once as labels and once as
	      // values.
	      COLUMN_COUNT += 8;
	  }
	  
	  // Elements 3 and 4 hold the robots and their statistics, status 2 means read
	  if (inventory != null) {
	      // Each element is taken only when its own status reports read, so the robot slot and the
	      // statistics can be shown independently. When one of them is missing, its value cells
	      // are left blank.
	      if (inventory.ʻ(3) == 2)
		  robotsContainer = (xf) inventory.ˀ(3);
	      if (inventory.ʻ(4) == 2)
		  rs = (LogSenseData)inventory.ˀ(4);
	  }
      }
      
      // The table is allocated only after oneP1000 is known, because the row count depends on it.
      Vector[] tableData = new Vector[COLUMN_COUNT];

      for (int i = 0; i < tableData.length; i++)
      {
         tableData[i] = new Vector();
      }

      // Labels and values use separate cursors because labels are written in blocks ahead of their
      // values. After each section both cursors must point at the same row. For example, both
      // reach 7 after Element Address and its value.
      int rowLabelCount = 0;
      int rowDataCount = 0;

      tableData[rowLabelCount++].addElement("Media Information:");
      // A blank value for the Media Information heading row, so the first data row lines up with
      // the first label row.
      tableData[rowDataCount++].addElement("");
      tableData[rowLabelCount++].addElement("Robot Status");
      tableData[rowLabelCount++].addElement("Barcode");
      tableData[rowLabelCount++].addElement("Media Type");
      tableData[rowLabelCount++].addElement("");
      tableData[rowLabelCount++].addElement("Configuration Information:");
      tableData[rowLabelCount++].addElement("Element Address");

      
      if (robotsContainer != null) {
	  // robotIndex must be a valid position in the robot list returned here, or the elementAt
	  // lookup fails.
	  q robotsElement = (ec) robotsContainer.ш().elementAt(robotIndex);
	  String isFull = robotsElement.Ğ("FULL_STATUS");

	  // First column
	  if (isFull.equals("Full"))
	      tableData[rowDataCount++].addElement("Occupied");
	  else
	      tableData[rowDataCount++].addElement("Unoccupied");

	  // Second column
	  String volTag = robotsElement.Ğ("VOL_TAG");
	  // An occupied slot with no VOL_TAG shows Unknown. Any value other than Full counts as
	  // unoccupied.
	  if (isFull.equals("Full")) {
	      if (volTag.equals(""))
		  tableData[rowDataCount++].addElement("Unknown");
	      else
		  tableData[rowDataCount++].addElement(robotsElement.Ğ("VOL_TAG"));
	  }
	  else
	      tableData[rowDataCount++].addElement("Not Applicable");

	  // Third column
	  if (isFull.equals("Full")) {
	      // A CLN prefix means cleaning media. An empty tag cannot match it and so reaches the
	      // Unknown branch.
	      if (volTag.startsWith("CLN"))
		  tableData[rowDataCount++].addElement("Cleaning");
	      else {
		  if (volTag.equals(""))
		      tableData[rowDataCount++].addElement("Unknown");
		  else
		      tableData[rowDataCount++].addElement("Data");
	      }
	  }
	  else
	      tableData[rowDataCount++].addElement("Not Applicable");

	  // These two blanks line up with the blank spacer label and the Configuration Information
	  // heading.
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");

	  // Fourth column
	  tableData[rowDataCount++].addElement(robotsElement.Ğ("ELEMENT_ADDRESS"));
      }
      else {
	  // Six blanks fill the same rows as the occupied branch: three media values, two heading
	  // spacers and the element address. Both cursors end at 7 either way.
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
      }


      // The spacer and the Operating Statistics heading are written through both cursors, which
      // leaves them level at 9.
      tableData[rowLabelCount++].addElement("");
      tableData[rowDataCount++].addElement("");
      tableData[rowLabelCount++].addElement("Operating Statistics:");
      tableData[rowDataCount++].addElement("");
      
      // Without a device definition the physical type is empty, so the axis labels use Horizontal.
      String physType = (deviceStatus != null) ? deviceStatus.Ğ("DEVICE_DEF_PHYSICAL") : "";
      String carouselTypeMessage = "Horizontal";
      // Three physical definitions switch the axis labels to Carousel. Only the label text
      // changes; the HORIZONTAL_MOVES and HORIZONTAL_RETRIES statistics read below are the same.
      if  (physType.equals("ATL_2640_3_264") 
		|| physType.equals("ATL_2640_6_176") 
		|| physType.equals("ATL_2640_9_88")){
	     carouselTypeMessage = "Carousel";	
      }
	
      // Update list of messages
      tableData[rowLabelCount++].addElement("Moves from a bin");
      tableData[rowLabelCount++].addElement("Moves to a bin");
      tableData[rowLabelCount++].addElement("Moves from a drive");
      tableData[rowLabelCount++].addElement("Moves to a drive");
      tableData[rowLabelCount++].addElement("Moves from a load port");
      tableData[rowLabelCount++].addElement("Moves to a load port");
      tableData[rowLabelCount++].addElement(carouselTypeMessage + " moves");
      tableData[rowLabelCount++].addElement("Vertical moves");
      tableData[rowLabelCount++].addElement("Extension moves");
      tableData[rowLabelCount++].addElement("Gripper moves");
      tableData[rowLabelCount++].addElement("Extension axis moves");
      // Every optional label row here must be matched by a value row in both branches below.
      // Otherwise later values shift onto the wrong labels.
      if (oneP1000)
      {
	  tableData[rowLabelCount++].addElement("Attempted drive handle moves");
	  tableData[rowLabelCount++].addElement("Attempted rotary moves");
      }
      tableData[rowLabelCount++].addElement("");
      tableData[rowLabelCount++].addElement("Error Statistics:");
      tableData[rowLabelCount++].addElement(carouselTypeMessage + " retries");
      tableData[rowLabelCount++].addElement("Vertical retries");
      tableData[rowLabelCount++].addElement("Extension retries");
      tableData[rowLabelCount++].addElement("Gripper retries");
      if (oneP1000)
      {
	  tableData[rowLabelCount++].addElement("Drive handle retries");
	  tableData[rowLabelCount++].addElement("Rotary retries");
      }
      tableData[rowLabelCount++].addElement("Place into drive retries");
      tableData[rowLabelCount++].addElement("Pick from drive retries");
      tableData[rowLabelCount++].addElement("Partial grip retries");
      tableData[rowLabelCount++].addElement("Drive load retries");
      if (oneP1000)
      {
	  tableData[rowLabelCount++].addElement("Barcode scan retries");
	  tableData[rowLabelCount++].addElement("Horizontal correction steps");
	  tableData[rowLabelCount++].addElement("Vertical correction steps");
	  tableData[rowLabelCount++].addElement("Extension correction steps");
      }
      
      // Statistic values follow the label order exactly: 11 move counters, then two blanks for the
      // spacer and the Error Statistics heading, then the retry counters.
      if (rs != null) {
	  tableData[rowDataCount++].addElement(rs.getStatistic("ATTEMPTED_MOVES_FROM_BIN"));
	  tableData[rowDataCount++].addElement(rs.getStatistic("ATTEMPTED_MOVES_TO_BIN"));
	  tableData[rowDataCount++].addElement(rs.getStatistic("ATTEMPTED_MOVES_FROM_DRIVE"));
	  tableData[rowDataCount++].addElement(rs.getStatistic("ATTEMPTED_MOVES_TO_DRIVE"));
	  tableData[rowDataCount++].addElement(rs.getStatistic("ATTEMPTED_MOVES_FROM_LOAD_PORT"));
	  tableData[rowDataCount++].addElement(rs.getStatistic("ATTEMPTED_MOVES_TO_LOAD_PORT"));
	  tableData[rowDataCount++].addElement(rs.getStatistic("HORIZONTAL_MOVES"));
	  tableData[rowDataCount++].addElement(rs.getStatistic("VERTICAL_MOVES"));
	  tableData[rowDataCount++].addElement(rs.getStatistic("EXTENSION_MOVES"));
	  tableData[rowDataCount++].addElement(rs.getStatistic("GRIPPER_MOVES"));
	  tableData[rowDataCount++].addElement(rs.getStatistic("EXTENSION_FORCE_MOVES"));
	  if (oneP1000)
	  {
	      tableData[rowDataCount++].addElement(rs.getStatistic("ATTEMPTED_MOVES_DRIVE_HANDLE"));
	      tableData[rowDataCount++].addElement(rs.getStatistic("ATTEMPTED_MOVES_ROTARY"));
	  }
	  // Blank values for the spacer row and the Error Statistics heading label.
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement(rs.getStatistic("HORIZONTAL_RETRIES"));
	  tableData[rowDataCount++].addElement(rs.getStatistic("VERTICAL_RETRIES"));
	  tableData[rowDataCount++].addElement(rs.getStatistic("EXTENSION_RETRIES"));
	  tableData[rowDataCount++].addElement(rs.getStatistic("GRIPPER_RETRIES"));
	  if (oneP1000)
	  {
	      tableData[rowDataCount++].addElement(rs.getStatistic("DRIVE_HANDLE_RETRIES"));
	      tableData[rowDataCount++].addElement(rs.getStatistic("ROTARY_RETRIES"));
	  }
	  tableData[rowDataCount++].addElement(rs.getStatistic("PLACE_INTO_DRIVE_RETRIES"));
	  tableData[rowDataCount++].addElement(rs.getStatistic("PICK_FROM_DRIVE_RETRIES"));
	  tableData[rowDataCount++].addElement(rs.getStatistic("PARTIAL_GRIP_RETRIES"));
	  tableData[rowDataCount++].addElement(rs.getStatistic("DRIVE_LOAD_RETRIES"));
	  if (oneP1000)
	  {
	      tableData[rowDataCount++].addElement(rs.getStatistic("BARCODE_SCAN_RETRIES"));
	      tableData[rowDataCount++].addElement(rs.getStatistic("HORIZONTAL_CORRECTION_STEPS"));
	      tableData[rowDataCount++].addElement(rs.getStatistic("VERTICAL_CORRECTION_STEPS"));
	      tableData[rowDataCount++].addElement(rs.getStatistic("EXTENSION_CORRECTION_STEPS"));
	  }
      }
      else {
	  // These 21 blanks cover the 11 move rows, the two heading rows and the eight retry rows of
	  // the standard layout, bringing rowDataCount to 30.
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  tableData[rowDataCount++].addElement("");
	  // Eight more blanks match the eight oneP1000 label rows, bringing rowDataCount to 38.
	  if (oneP1000)
	  {
	      tableData[rowDataCount++].addElement("");
	      tableData[rowDataCount++].addElement("");
	      tableData[rowDataCount++].addElement("");
	      tableData[rowDataCount++].addElement("");
	      tableData[rowDataCount++].addElement("");
	      tableData[rowDataCount++].addElement("");
	      tableData[rowDataCount++].addElement("");
	      tableData[rowDataCount++].addElement("");
	  }
      }

      ((ViewDisplayTable) tableDataReceiver)._̼(tableData);
  }

}
