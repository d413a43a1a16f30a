package atl.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class be {

  // Messages that are always printed.
  public static void Ϡ(String s) {
    System.err.println("ERROR : " + s);
  }

  public static void ϣ(String s) {
    System.err.println("INFO  : " + s);
  }

  static final boolean flag1 = true;
  static final boolean flag2 = true;
  static final boolean flag3 = true;
  static final boolean flag4 = true;
  static final boolean flag5 = true;
  static final boolean flag6 = true;
  static final boolean flag7 = true;
  static final boolean flag8 = true;
  static final boolean flag9 = true;
  static final boolean flag10 = true;
  static final boolean flag11 = true;
  static final boolean flag12 = true;
  static final boolean flag13 = true;
  static final boolean flag14 = true;
  static final boolean flag15 = true;
  static final boolean flag16 = true;
  static final boolean flag17 = true;
  static final boolean flag18 = false;
  static final boolean flag19 = true;
  static final boolean flag20 = true;
  static final boolean flag21 = true;

  public static int level = 5; // default, print all debugs with values <= 5

  // The logN methods are disabled debug hooks and print nothing.
  public static void ϐ(String s) {
  }

  public static void ϋ(String s) {
  }

  public static void χ(String s) {
  }
      
  public static String join(Object s[]) {
    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < s.length; i++) {
      buf.append(s[i] + " ");
    }
    return buf.toString();
  }

  public static void ϔ(Exception e) {
  } 

  public static void ψ(String s) {
  }
 
  public static void ω(String s) {
  }

  public static void Ϥ(String s) {
  }

  public static void log7(String s) {
  }

  public static void log8(String s) {
  }

  public static void log9(String s) {
  }

  public static void log10(String s) {
  }

  public static void log11(String s) {
  }

  public static void log12(String s) {
  }

  public static void log13(String s) {
  }

  public static void log14(String s) {
  }

  public static void Ϟ(String s) {
    System.err.println(s);
  }

  public static void log15(String s) {
  }

  public static void debug(int msgLevel, String s) {

    if (msgLevel <= level)
      System.err.println("+> " + s);

  }

  public static void setLevel(int newLevel) {
    level = newLevel;
  }

  public static void printStackTrace() {
    try {
      throw new Exception();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static String stackTraceString(Exception e) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    e.printStackTrace(new PrintStream(baos));
    return baos.toString();
  }


}
