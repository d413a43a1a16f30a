package sunw.admin.avm.base;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;

/**
 * Creates a window that contains a progress bar to display percentaged 
 * progress.
 *
 * @version 	1.8  10/02/96
 */


public class ProcessStatusDialog extends ButtonDialog {
    private static final String VERSION = "@(#)ProcessStatusDialog.java 1.8 96/10/02 SMI";
    
       
    private xe progressBar;

    public ProcessStatusDialog(Frame papa) {
	this (papa, "Process Status");
    }

    public ProcessStatusDialog(Frame papa, String title) {
	super (papa, title, true, false, false, false);

	  ę.hide();
	
	setResizable(true);

	Container progressPanel = new InsetPanel();

	GridBagLayout layout = new GridBagLayout();
	progressPanel.setLayout(layout);

	GridBagConstraints constraints = new GridBagConstraints();
	// weightx 1.0 lets the bar and the label stretch with the dialog width.
	constraints.fill = constraints.BOTH;
	constraints.weightx = 1.0;

	// perecenteged progress for the top LHS
	progressBar = new xe(Orientation.HORIZONTAL);

	// 20 character default size
	progressBar.η(20);

	// show the percent and draw the frame
	progressBar.υ(true, true);

	// RELATIVE makes the bar next-to-last in its row, and REMAINDER on the label ends the row, so
	// both share one line.
	constraints.gridwidth = constraints.RELATIVE;
	layout.setConstraints(progressBar, constraints);
	
	progressPanel.add(progressBar);

	Component lab = new Label("Completed");

	// The label copies the bar's font so the two texts match.
	lab.setFont(progressBar.getFont());

	constraints.gridwidth = constraints.REMAINDER;
	layout.setConstraints(lab, constraints); 

	progressPanel.add(lab);

	
	add("Center", progressPanel);
    }

    /**
     * The range and value are passed straight to the bar. Nothing is checked here.
     */
    public void setProgress(int min, int max, int value) {
        progressBar.χ(min,max,value);
    }

    public void setProgressValue(int value) {
        progressBar.β(value);
    }

    public void setProgressColor(Color color) {
        progressBar.ς(color);
    }
    
    public String getVersion() {
        return VERSION;
    }
}


/* Function Index-------------------------------------------------------

public ProcessStatusDialog(Frame papa)
public ProcessStatusDialog(Frame papa, String title)

EndFunctionIndex----------------------------------------------------*/
