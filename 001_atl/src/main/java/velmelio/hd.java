/*
 * Opens names without '@' as read-only RandomAccessFiles and reads them line by line; names with
 * '@' are only stored under MODE_SERVER and open no file, so seek, close and ___32 rely on a
 * MODE_FILE open. IOExceptions in those three are swallowed.
 */
package velmelio;

import java.io.IOException;
import java.io.RandomAccessFile;

class hd 
{
  RandomAccessFile file;
  String name;
  hd ҥ;
  int mode = MODE_UNSET;
  static int MODE_UNSET = 0;
  static int MODE_FILE = 1;
  static int MODE_SERVER = 3;

  int open(String name) 
  {
    int res = 0;

    if (name.indexOf('@') == -1) 
    {
      try 
      {
        this.file = new RandomAccessFile(name, "r");
      } 
      catch (IOException | SecurityException e) 
      {
        res = 1;
      }
      // Mode is set even when opening failed and 1 is returned, so callers must check the result.
      mode = MODE_FILE;
    } 
    else 
    {
      this.name = name;
      mode = MODE_SERVER;
    }
    return res;
  }

  void seek(int pos) 
  {
    try 
    {
      this.file.seek(pos);
    } catch (IOException e) {};
  }

  void close() 
  {
    try 
    {
      this.file.close();
    } catch (IOException e) {};
    this.file = null;
  }

  String ___32() 
  {
    String line = null;

    try 
    {
      // Null means end of file or a swallowed IOException.
      line = this.file.readLine();
    } 
    catch (IOException e) {};
    return line;
  }

}
