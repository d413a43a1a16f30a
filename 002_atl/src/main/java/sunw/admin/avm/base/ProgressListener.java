/*
 * Receives two notifications: one when work starts, one when it finishes.
 */
package sunw.admin.avm.base;

public interface ProgressListener {

	public void started();
	public void finished();

}
