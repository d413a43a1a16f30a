/*
 * Fixed set of four instances Ƒ, ƒ, Ɠ and Ɣ; the private constructor allows no others, so they can
 * be compared with ==.
 */
package sunw.admin.avm.base;

public class Progression {

	private static final String	VERSION_ID = "@(#)PROGRESSION.java 1.6 96/10/02 SMI";

public static final Progression		Ƒ = new Progression();
public static final Progression		ƒ = new Progression();
public static final Progression		Ɠ = new Progression();
public static final Progression		Ɣ = new Progression();

private					Progression() {}

public String				getVersion() { return VERSION_ID; }
}; // end of class
