/*
 * A ButtonBarPanel whose three overridden hooks all do nothing.
 */
package atl.client.gui;

import java.awt.Event;

import sunw.admin.avm.base.ButtonBarPanel;

class NoOpFieldEditor extends ButtonBarPanel
{
  protected void Р(boolean paramBoolean) {}
 
  protected void ʙ(Event paramEvent, String paramString) {}
 
  protected void ʗ() {}

}
