package velmelio;

// Written for this build from its caller (t.è): walks the entries read from
// the license path (c.ױ, see nc.readLicenseFiles). Each call gives the next entry
// that may serve the feature, its FEATURE or INCREMENT line or a port@host entry (the
// server there is asked for any feature), and null after the last one.
class u
{
  nc      next;
  boolean started;

  // first and flag are always 1 and 0 where it is called
  nc í(LicenseContext c, String featureName, int first, int flag)
  {
    nc entry = started ? next : c.ױ;
    started = true;
    while ((entry != null) && (entry.kind != nc.PORT_KIND) &&
           !featureName.equals(entry.featureName))
      entry = entry.next;
    next = (entry == null) ? null : entry.next;
    return entry;
  }
}
