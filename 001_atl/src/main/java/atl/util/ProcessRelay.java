/*
 * Streams every stdout and stderr line of a launched command into a shared DataOutputStream on its
 * own thread. The constructor launches the process and starts the thread; run copies stdout itself
 * while an inner thread copies stderr, and both write through one synchronized method so lines
 * from the two streams never mix within a line, though their order is arbitrary.
 */
package atl.util;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ProcessRelay extends Thread    {

    /**
     * These stay null if exec failed, and the thread is then never started.
     */
    DataInputStream stdout, stderr;
    String command;
    DataOutputStream output;
    
    ProcessRelay(String command, DataOutputStream output) {

        this.command = command;
        this.output = output;

        Process p = null;
        try {
            p = Runtime.getRuntime().exec(command);
        }
        catch (Exception e)   {
            System.err.println(e + " exec error");
            return;
        }

	// These streams stay open until run() has read them.
        stdout = new DataInputStream(new BufferedInputStream(
            p.getInputStream()) );
        stderr = new DataInputStream(new BufferedInputStream(
            p.getErrorStream()) );

        start();
    }


    /**
     * Synchronized on this relay so the two reader threads write whole lines; writeBytes keeps
     * only the low byte of each char, and a failed write drops that line while reading goes on.
     */
    private synchronized void writeLine(String line)   {
	try   {
	    output.writeBytes(line + "\n");
	}
	catch (IOException e)   {
	    System.err.println(e + "writeBytes error");
	}
    }

    public void run()   {
	try   {
	    String s;

	    Thread errRelay = new Thread()   {
		public void run()   {
		    try   {
			String s2;
			while ((s2 = stderr.readLine()) != null)   {
			    writeLine(s2);
			}
		    }   catch (IOException e)   {
			System.err.println(command + " exec error");
		    }
		}
	    };
	    errRelay.start();

	    while ((s = stdout.readLine()) != null)   {
		writeLine(s);
	    }

	    try   {
		// run ends only after stderr is fully copied; the process itself is not waited for.
		errRelay.join();
	    }   catch (InterruptedException ie)   {
		// Restores the interrupt flag so callers can still see it.
		Thread.currentThread().interrupt();
	    }
	}   catch (IOException e)   {
	    System.err.println(command + " exec error");
	}
    }
}
