package velmelio;

// Written for this build from its callers (LicenseContext, nc, ec, t, Feature, xb, od):
// the options of a license context. LicenseContext sets the defaults.
class wc
{
  String ϑ;       // license path given by the caller (od), used when ϓ != 0
  int    ϓ;       // 1 when ϑ is set
  int    ϔ;       // set to 2 * 60 and 60 by LicenseContext,
  int    ϕ;       // read nowhere in this build
  int    ϖ;       // how often Feature tries to get a lost license back
  int    Ϛ;       // seconds to wait for a reply of the license server (xb)
  int    Ϟ;       // not 0: no key handshake with the server (ec.Ə)
  int    Ϡ;       // given to ec.ƒ
  int    Ϣ;       // given with a redirect of the server (ec)
  int    ϣ;       // flags; 2: a '+' or USE_SERVER line in a license file means port@host
}
