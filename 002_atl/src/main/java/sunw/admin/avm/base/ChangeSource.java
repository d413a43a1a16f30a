package sunw.admin.avm.base;

import java.util.Observable;

/**
 * Wraper around the Observable class with the methods setChanged() 
 * and clearChanged() made public.
 *
 * To use, include a reference to a ChangeSource instance, c, within
 * every observable object. Then implement the Observerable interface
 * within that object, calling c.setChanged() in your setChanged() method,
 * c.notifyObservers() in your notifyObservers() method (and two signatures),
 * and c.clearChanged() in your clearChanged() methods.
 *
 * Exmaple:
 *
 * Obscure class {
 *     private ChangeSource c;
 *
 *     :
 *     Obscure() {
 *         :
 *         c = new ChangeSource();
 *         :
 *     }
 *     :
 *     public Object trivialMethod(Object args) {
 *         :
 *         c.setChanged();
 *         c.notifyObservers();
 *         c.clearChanged();
 *         :
 *     }
 *
 *   :
 *     public void addObserver(Observer o) {
 *         c.addObserver(o);
 *     }
 *     
 *     public void removeObserver(Observer o) {
 *         c.deleteObserver(o);
 *     }
 *    
 *     public void notifyObservers() {
 *         c.notifyObservers();
 *     }
 *    
 *     public void notifyObservers(Object arg) {
 *         c.notifyObservers(arg);
 *     }
 *    
 *     public void removeAllObservers() {
 *         c.deleteObservers();
 *     }
 *    
 *     public void setChanged() {
 *         c.setChanged();
 *     }
 *    
 *     public void clearChanged() {
 *         c.clearChanged();
 *     }
 *    
 *     :
 * }
 *
 */
class ChangeSource
    extends Observable {

    /**
     * Indicates that this object has changed.
     */
    public void setChanged() {
        // Observable.setChanged is protected, and this override makes it public so a holder object
        // can set the flag. notifyObservers does nothing unless the flag is set, and it clears the
        // flag itself after notifying.
        super.setChanged();
    }

    /**
     * Indicates that this object has no longer changed.
     */
    public void clearChanged() {
        // This is made public for the same reason, so a holder can drop a pending change without
        // notifying.
        super.clearChanged();
    }
}
