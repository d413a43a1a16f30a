package atl.client.gui;

import atl.util.qk;

import java.awt.Choice;
import java.awt.Event;
import java.awt.Font;

import sunw.admin.avm.base.Context;

//The ViewChoice class is the choice box that allows a user 
//to decide what to do with the current view.  The choices
//are to refresh the view, to view the library properties
//and to switch to the other view.

public final class qe extends Choice {

    private ViewApplet viewApplet;

    //The constructor creates a ViewChoice object that is
    //associated with the applet passed to it.  

    qe(ViewApplet applet, String viewName) {

		//use the passed applet to perform actions 
		//associated with the current View

		this.viewApplet = applet;

		//use the label font in the choice box

		setFont(((Font)Context.ټ(
		 	"labelFont")));

		//add the View name as the choice box name

		addItem(viewName);

		//allow the user to refresh the current view

		addItem("Refresh");

		//allow library properties to be viewed

		if(applet.ਧ().
		equalsIgnoreCase("admin")){

			addItem("Properties");

		}

		//allow the other view to be viewed

		if(applet.ښ()==ViewApplet.હ){

			addItem("Physical View");

		}
		else{
	
			addItem("Logical View");

		}


	}

	//Performs the actions associated with 
	//a particular choice

	public boolean action(Event event, Object arg){

		//cast event target as a Choice
		Choice choiceBox = (Choice)event.target;

		//Perform actions associated with refreshing
		//the view.

		if(choiceBox.getSelectedItem().equals("Refresh")){

			qk.৳("Refresh the current view" +
			 	" contents");

			viewApplet.ږ();

		}

		//view the library properties

		else if(choiceBox.getSelectedItem().equals("Properties")){

			qk.৳("View the library properties");

			viewApplet.ژ();

		}

		//display the logical view of the library

		else if(choiceBox.getSelectedItem().equals("Logical View")){

			qk.৳("Display the librarys "+
				"logical view");

			viewApplet.ڗ();

		}

		else if(choiceBox.getSelectedItem().equals("Physical View")){

			qk.৳("Display the librarys"+
				" physical view");

			viewApplet.ڕ();

		}

		//reset the selection to the view name
		choiceBox.select(0);
	

		return true;
	}
}
