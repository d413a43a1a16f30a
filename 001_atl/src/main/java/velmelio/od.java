package velmelio;

// Written for this build from its caller (atl.server.Server): the license client as
// the product uses it. new od(vendor daemon name, its six key words) makes a license
// context; _̮ checks a feature out from a license path, _̭ checks it in again, _̪ gives
// the text of the last error. A license path is port@host (a license server) or license
// files separated by ':'.
public class od
{
  LicenseContext context;
  String         feature;

  public od(String vendor, int data1, int data2, int key1, int key2, int key3, int key4)
  {
    context = new LicenseContext(vendor, new p(data1, data2, key1, key2, key3, key4));
  }

  // the text of the last error, such as "Licensed number of users already reached(-4,140)"
  public String _̪()
  {
    return context.getErrorString();
  }

  // checks the feature in and leaves the server
  public void _̭()
  {
    LicenseChecker.check(context, feature, 0);
  }

  // checks out the feature in the given version from the license path, once, without
  // waiting or queueing: 0 when the license server granted it, else the error code
  public int _̮(int licenseId, String featureName, String version, int numLicenses,
                String licensePath)
  {
    context.options.ϑ = licensePath;
    context.options.ϓ = 1;
    if (nc.readLicenseFiles(context) != 0)
      return context.צ;
    feature = featureName;
    return t.è(context, featureName, version, licenseId, 0, context.keyData,
                          numLicenses);
  }
}
