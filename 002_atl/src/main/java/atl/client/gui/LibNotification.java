/*
 * Shows and edits a library's e-mail notification setting as an On and Off pair of radio
 * checkboxes. _۠ copies the library's EMAIL_NOTIFICATION value into the checkboxes. setEmailNotify
 * selects one of them, and _۟ reads the selection back as a boolean.
 */
package atl.client.gui;

import atl.server.service.library.LibraryInfo;
import atl.util.qk;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

import sunw.admin.avm.base.PropertySection;
import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.FormLayout;

/**
The purpose of this class is to display the EMAIL_NOTIFICATION value of the
library. The checkbox choice in config property book differs from that of
elsewhere, so it makes sense to make this a class.
*/
class LibNotification extends PropertySection
{
  private LibPropertyBook libraryPanel;
  private Font labelFont;

  /**
   * Both checkboxes share this group, so selecting one clears the other.
   */
  private CheckboxGroup emailGroup = new CheckboxGroup();
  private Panel checkboxPanel = new Panel();

  private Checkbox onCheckbox;
  private Checkbox offCheckbox;
  
  public LibNotification(LibPropertyBook lp)
  {
    libraryPanel = lp;
    labelFont = Context.ٹ("labelFont");
    setLayout(new FormLayout());

    Label label = new Label("E-mail Notification:");
    label.setFont(labelFont);
    add("Label", label);

    checkboxPanel.setLayout(new GridLayout(1, 2));
    
    // On starts selected and stays that way until _۠ finds a library.
    onCheckbox = new Checkbox("On", emailGroup, true);
    checkboxPanel.add(onCheckbox);
    offCheckbox = new Checkbox("Off", emailGroup, false);
    checkboxPanel.add(offCheckbox);
    add("Field", checkboxPanel);
  }
  
  public void _۠()
  {
    qk.৳("In LibNotification.initValues");
    LibraryInfo library = libraryPanel.ի();
    // With no library, the current selection is left as it is.
    if (library == null)
      return;

    // Only the exact value ON selects On; any other value selects Off.
    if (library.ƙ().Ğ("EMAIL_NOTIFICATION").equals("ON"))
    {
      setEmailNotify(true);
      return;
    }
    setEmailNotify(false);
  }

  public boolean _۟()
  {
    qk.৳("In LibNotificaiton.getEmailNotify");
    // The result is decided by comparing the selected checkbox's label text, so changing the On
    // caption would change what this returns.
    if (emailGroup.getCurrent().getLabel().equals("On"))
      return true;
    return false;
  }

  public void setEmailNotify(boolean emailNotify)
  {
    qk.৳(new StringBuffer().append("In setEmailNotify state: ").append(emailNotify).toString());
    if (emailNotify)
      onCheckbox.setState(true);
    else
      offCheckbox.setState(true);
  }
}
