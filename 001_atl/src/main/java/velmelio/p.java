package velmelio;

// Written for this build from its callers (od, t, ec, LicenseContext, Feature): the
// vendor key data a license context is made with, two data words and four keys.
class p
{
  int[] Í = new int[2];
  int[] Î = new int[4];

  p(int data1, int data2, int key1, int key2, int key3, int key4)
  {
    Í[0] = data1;
    Í[1] = data2;
    Î[0] = key1;
    Î[1] = key2;
    Î[2] = key3;
    Î[3] = key4;
  }
}
