package velmelio;

// Written for this build from its caller (LicenseContext): one block of the context's
// free pool, chained by ʉ.
class yb
{
  yb ʉ;
}
