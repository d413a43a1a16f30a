package atl.client.gui;

import java.awt.Event;

import sunw.admin.avm.base.fd;

class NoOpFieldEditor extends fd
{
  protected void Р(boolean paramBoolean) {}
 
  protected void ʙ(Event paramEvent, String paramString) {}
 
  protected void ʗ() {}

}
