/*
 * Makes Observable's protected setChanged and clearChanged callable from other classes.
 */
package atl.client.gui;

import java.util.Observable;

class ChangeNotifier extends Observable {
  public void setChanged() {
    super.setChanged();
  }

  public void clearChanged() {
    super.clearChanged();
  }
}
