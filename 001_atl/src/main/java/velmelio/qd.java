package velmelio;

// Written for this build from its callers (nc, ec, t, ConnectionState): one license
// server, read from a SERVER line or a port@host entry. Redundant servers are chained by Գ.
class qd
{
  String   Ա;     // host name
  HostSpec Բ;     // host id of a SERVER line
  qd       Գ;     // next server
  int      Դ;     // 1 for a port@host entry, 0 for a SERVER line
  int      Ե;     // port (0: the default, -1: none given)
}
