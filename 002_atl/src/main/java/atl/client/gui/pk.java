package atl.client.gui;

import java.util.Observable;

class pk extends Observable {
  public void setChanged() {
    super.setChanged();
  }

  public void clearChanged() {
    super.clearChanged();
  }
}
