package sunw.admin.avm.base;

public class pb {

	private static final String	VERSION_ID = "@(#)PROGRESSION.java 1.6 96/10/02 SMI";

public static final pb		Ƒ = new pb();
public static final pb		ƒ = new pb();
public static final pb		Ɠ = new pb();
public static final pb		Ɣ = new pb();

private					pb() {}

public String				getVersion() { return VERSION_ID; }
}; // end of class
