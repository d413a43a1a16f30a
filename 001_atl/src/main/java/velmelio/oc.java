package velmelio;

// Written for this build from its callers (ec.Ə, t.verifyKey): the license key helper.
// The key algorithm is not in this source tree and the product gives od no vendor key
// (all its key words are 0), so this build computes no key: ǒ masks nothing, and ǝ gives
// a key that matches no FEATURE line. A license file alone therefore never grants a
// license (t: -8, "Invalid license key"); only a license server can.
class oc
{
  // the vendor mask of the key seeds
  static int ǒ(String vendor, p key)
  {
    return 0;
  }

  // the key a FEATURE line should carry
  static String ǝ(LicenseContext c, nc feature, String code, p key)
  {
    return "";
  }
}
