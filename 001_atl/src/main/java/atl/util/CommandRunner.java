/*
 * Runs external programs through Runtime.exec and reports whether they launched and, in capturing
 * modes, their exit code. Each public run variant feeds one private exec routine with different
 * flags: it first checks that the command's first token is an existing file, then launches the
 * process. When output is read, stdout is consumed on the calling thread while a second thread
 * drains stderr, and stderr text is emitted only after all of stdout. The exit status is kept in
 * the shared exitCode field for ɮ() to read, while pump hands the command to ProcessRelay to
 * stream on its own thread.
 */
package atl.util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.util.Date;
import java.util.StringTokenizer;

//----------------------------------------------------------------------
public class CommandRunner {
  /**
   * When set, exec prints a separator and the command before each launch.
   */
  private boolean verbose = false;
  /**
   * Reset to -1 at the start of every exec and set from waitFor only when output is read, so it
   * stays -1 for not-found, failed or unwaited runs.
   */
  private int exitCode = -1;

  //--------------------------------------------------------------------
  public CommandRunner() {
    super();
  }

  //--------------------------------------------------------------------
  public void setVerbose(boolean set) {
    verbose = set;
  }

  //--------------------------------------------------------------------
  public int ɮ() {
    return exitCode;
  }

  //--------------------------------------------------------------------
  // Run a command, not displaying generated stdout messages.
  //--------------------------------------------------------------------
  public boolean run(String command) {
    // Returns as soon as the process is launched, without reading its streams or waiting; true
    // means only that it started.
    return exec(command, null, false, false, false, null);
  }

  //--------------------------------------------------------------------
  // Run a command with the delayed flag set.
  //--------------------------------------------------------------------
  public boolean runDelayed(String command) {
    // The delayed flag is only consulted on the output-reading path, so here it behaves like run.
    return exec(command, null, false, false, true, null);
  }

  //--------------------------------------------------------------------
  // Run a command, displaying generated stdout messages.
  //--------------------------------------------------------------------
  public boolean runCapture(String command) {
    // With show_commands false, stdout lines are printed with an "Output: " prefix and stderr
    // lines follow once stdout ends; output stays null, which is allowed on this path.
    return exec(command, null, true, false, false, null);
  }

  //--------------------------------------------------------------------
  // Run a command, saving stdout and stderr messages in the "output" 
  // StringBuffer.
  //--------------------------------------------------------------------
  public boolean ɦ(String command, StringBuffer output) {
    // Both streams go into output, stderr after all of stdout rather than interleaved; output must
    // be non-null or the append calls fail.
    return exec(command, null, true, true, true, output);
  }

  //--------------------------------------------------------------------
  // Run a command, saving stdout and stderr messages in the "output" 
  // StringBuffer.
  //--------------------------------------------------------------------
  public boolean ɦ(String[] argv, StringBuffer output) {
    // The argv array is passed to exec as is, so arguments with spaces stay whole, but the
    // existence check joins argv and splits it again, so argv[0] is checked only up to its first
    // space.
    return exec(null, argv, true, true, true, output);
  }
  
  //--------------------------------------------------------------------
  // Run a command, saving stdout and stderr messages in a
  // DataOutputStream
  //--------------------------------------------------------------------
  public boolean pump(String line, DataOutputStream output) {
    // The ProcessRelay constructor launches the command and starts its thread, and it reports exec
    // failures itself, so this returns true even when nothing ran.
    new ProcessRelay(line, output);
    return true;
  }

  
  //----------------------------------------------------------------------
  public String tempFileName(String directory) {
    // For example, directory "/var" at 1000 ms since the epoch gives "/var/atl1000"; two calls in
    // the same millisecond return the same name.
    String name = "/tmp";
    if (directory != null) {
      name = directory;
    }
    name += "/";
    name += "atl";
    Date d = new Date();
    name += d.getTime(); 
    return name;
  }
  
  //----------------------------------------------------------------------
  public String join(String[] s) {
    // Every element is followed by a space, so {"ls", "-l"} becomes "ls -l " with a trailing
    // space; an empty array gives "".
    String retval = "";
    for (int i =0; i < s.length; i++) {
      retval = retval + s[i] + " ";
    }
    return retval;
  }

  //--------------------------------------------------------------------
  public boolean commandExists(String cmd) {
    // Only the first token is tested as a file path, relative to the working directory; the PATH
    // is not searched, so a bare "ls" passes only if a file of that name exists there.
    boolean exists = false;
    File f = new File(firstToken(cmd)); 
    if (f.exists() && !f.isDirectory()) {
      exists = true;
    }
    return exists;
  }

  //--------------------------------------------------------------------
  public String firstToken(String s) {
    // Splits on whitespace; a blank string yields "", which never names an existing file.
    String program = "";
    StringTokenizer st = new StringTokenizer(s);
    if (st.hasMoreTokens()) {
      program = st.nextToken();
    }
    return program;
  }

  //--------------------------------------------------------------------
  // The output is collected in a StringBuffer, so use this for small
  // filters only.
  //--------------------------------------------------------------------
  private boolean exec(String command, String[] argv, boolean show_output, 
      boolean show_commands, boolean delayed, StringBuffer output) {

    if (verbose == true) {
      printSeparator();
      if (command != null) {
        System.out.println("Executing cmd '"+command+"'.");
      }
      else {
        System.out.println("Executing argv '"+argv[0]+"'.");
      }
    }

    boolean retval = true;
    String line;
    String realCommand;
    DataInputStream input;
    DataInputStream error;
    Process p = null;

    // Presume failure
    exitCode = -1;

    try {

      // Let other threads run before starting the process.
      Thread.yield();

      // In the argv form realCommand is used only for the existence check and the not-found
      // message.
      if (command != null) {
        realCommand = command;
      }
      else {
        realCommand = join(argv);
      }

      // do non-existent check before exec(), because we don't want
      // to scream at all in this case
      if (commandExists(realCommand) == false) {
        exitCode = -1;
        // Only the ɦ variants pass an output buffer, so the others fail silently here.
        if (output != null) {
          output.append(firstToken(realCommand));
          output.append(": Command not found.\n");
        }
        return false;
      }
      
      // The single-string form is split on whitespace by Runtime.exec, with no quote handling.
      if (command != null) {
        p = Runtime.getRuntime().exec(realCommand);
      }
      else {
        p = Runtime.getRuntime().exec(argv);
      }

      // Without show_output the method returns true right after launch, leaving exitCode at -1.
      if (show_output == true) {
        input = new DataInputStream(p.getInputStream());
        error = new DataInputStream(p.getErrorStream());

        // Drain stderr concurrently so the child never blocks on it.
        final StringBuffer errorOutput = new StringBuffer();
        // In print mode this thread also prefixes stderr lines with "Output: ", so they look like
        // stdout lines.
        Thread errorReader = new Thread() {
          public void run() {
            String errLine;
            try {
              while ((errLine = error.readLine()) != null) {
                if (show_commands == false) {
                  errorOutput.append("Output: ");
                }
                errorOutput.append(errLine);
                errorOutput.append("\n");
              }
            }
            catch (Exception e) {
            }
          }
        };
        errorReader.start();

        try {
          try {
            // Stdout is read here until end of stream; a read exception just ends the loop.
            while ((line = input.readLine()) != null) {
              if (show_commands == false) {
                System.out.println("Output: " + line); 
              }
              else {
                output.append(line);
                output.append("\n");
              }
            }
          }
          catch (Exception e) {
          }

          // Waiting for the reader guarantees errorOutput is complete before it is printed or
          // appended.
          errorReader.join();
          if (show_commands == false) {
            System.out.print(errorOutput);
          }
          else {
            output.append(errorOutput);
          }

        }
        catch (Exception e) {
          System.err.println(e + " Exec error: " + command);
        }

        // The delayed path only adds a 10 ms pause; the exit code comes from waitFor either way.
        if (delayed == true) {
          Thread.sleep(10);
          exitCode = p.waitFor();
        }
        else {
          exitCode = p.waitFor();
        }
      }

    }
    catch (Exception e) {
      // Reached when exec itself throws or the waits are interrupted; the call returns false with
      // exitCode -1.
      System.err.println(e + " Exec error: " + command);
      retval = false;
      exitCode = -1;
    }

    return retval;
  }

  //--------------------------------------------------------------------
  private static void reportExecError(String command, Exception e) {
    System.out.println("Error doing exec("+command+"): "+e.getMessage());
    System.out.println("Did you specify the full pathname?");
  }

  //--------------------------------------------------------------------
  private static void reportError(String command) {
    System.out.println("Error executing '"+command+"'.");
  }

  //--------------------------------------------------------------------
  private static void printSeparator() {
    System.out.println("====================================================================");
  }
}
