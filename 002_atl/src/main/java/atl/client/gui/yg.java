package atl.client.gui;

import java.util.Observable;

import sunw.admin.avm.base.gb;

//
//	The LogicalView class extends the gb class and serves as an
//	empty placeholder view; none of its methods do anything.
//
public class yg extends gb
{
	yg()
	{
		super("Logical View");
	}
	
	public void update(Observable obj, Object debug)
	{
	}
	
	public void ł()
	{
	}
	
	public void Ň()
	{
	}
	
	public void ń()
	{
	}
	
	public void Ņ()
	{
	}
}
