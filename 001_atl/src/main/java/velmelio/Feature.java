/*
 * Keeps a singly linked list of licensed feature entries on a LicenseContext and runs a periodic
 * heartbeat over it. addFeature and updateFeature find an entry by name through findFeature or
 * claim a free slot through newFeatureSlot. removeFeature frees an entry by nulling its name and
 * zeroing its version, so later lookups skip it and slot reuse picks it up. checkFeatures runs at
 * most every 20 seconds: it marks entries PENDING when the connection looks lost, re-polls them
 * through pollFeatures, and counts consecutive failures in retryCount against options.ϖ. Once that
 * limit is hit, it ends the process through lostLicense.
 */
package velmelio;

import java.util.Date;

class Feature
{
  Feature next;
  String name;
  String host;
  int version;
  /**
   * Holds the connState.connectCount value from when the entry was added; checkFeatures compares
   * it with the current count to spot entries from an earlier connection.
   */
  int          connectGen;
  p     keyData;
  /**
   * Bit set of the STATUS_ constants below; 0 means an added entry with no flag yet.
   */
  short         status;
    static final short STATUS_PENDING = 0x1;
    static final short STATUS_ACTIVE = 0x2;
    static final short STATUS_EXCLUSIVE = 0x4;
  short         option;
  nc     info;

    String label;

  /**
   * Seconds since the epoch of the last checkFeatures pass; it is static, so the 20-second
   * throttle is shared by every LicenseContext.
   */
  static int lastCheck;

  void reset() {}
    
  /**
   * Prints name, host, version and info.key for each entry from the given one onward; info must be
   * non-null on every entry reached.
   */
  private static void dump(Feature paramFeature)
  {
    System.out.println("feat dump:");
    for (Feature localFeature = paramFeature; localFeature != null; localFeature = localFeature.next) {
      System.out.println(localFeature.name + " " + 
        localFeature.host + " " + 
        localFeature.version + " " + 
        localFeature.info.key);
    }
  }
    
    static void addFeature(LicenseContext license, String paramString1, String paramString2, int paramInt1, p paramp, nc paramt1, int paramInt2, int paramInt3) {
        int j = 0;
        // findFeature only matches entries whose version is above 0, so freed entries and those
        // stored with version -1 are never merged here.
        Feature localFeature1 = findFeature(license, paramString1);
        // An existing entry is merged in place unless it is PENDING or its status is exactly
        // EXCLUSIVE; those cases fall through and are rewritten as a fresh entry.
        if ((localFeature1 != null) && ((localFeature1.status & STATUS_PENDING) == 0) && (localFeature1.status != STATUS_EXCLUSIVE))
        {
        // -35 is the queued code in LicenseContext.ERROR_MESSAGES; a queued request makes the
        // entry EXCLUSIVE, otherwise only the ACTIVE bit survives.
        if (paramInt3 == -35)
        {
            localFeature1.status = STATUS_EXCLUSIVE;
        } else {
          localFeature1.status = ((short)(localFeature1.status & STATUS_ACTIVE));
        }
        // The version only grows, so adding version 3 to an entry holding 5 keeps 5.
        if (localFeature1.version < paramInt1) {
          localFeature1.version = paramInt1;
        }
            // The host is replaced only when id.___37 returns a negative value for the stored and
            // the new host.
            if (id.___37(license, localFeature1.host, paramString2) < 0) {
                localFeature1.host = paramString2;
        }
        j = 1;
      }
      // For a fresh or rewritten entry, the matched entry is reused, otherwise the first nameless
      // slot or a newly appended one; only this path raises featureRefs.
      if (j == 0) {
      Feature localFeature2;
      if (localFeature1 != null) {
        localFeature2 = localFeature1;
      } else {
        localFeature2 = newFeatureSlot(license);
      }
      if (localFeature2 == null) {
        return;
      }
      license.featureRefs++;

      localFeature2.name = paramString1;
      localFeature2.host = paramString2;
      localFeature2.version = paramInt1;
        if (paramInt3 == -35) {
        localFeature2.status = STATUS_EXCLUSIVE;
      } else {
        localFeature2.status = 0;
      }
      localFeature2.keyData = paramp;
      // Ties the entry to the current connection generation for the stale check in checkFeatures.
      localFeature2.connectGen = license.connState.connectCount;
      localFeature2.option = ((short)paramInt2);
      localFeature2.info = paramt1;
    }
  }
  
    /**
     * Frees the matched entry so findFeature skips it and newFeatureSlot can reuse it. When the
     * entry lacked ACTIVE, it also releases one featureRefs count and returns its info.key.
     * Otherwise, or when no entry matches, it returns null.
     */
    static String removeFeature(LicenseContext license, String paramString1, String paramString2) {
      String feature = null;
      Feature localFeature = findFeature(license, paramString1);
    if (localFeature != null) {
      
      localFeature.version = 0;
      localFeature.name = null;
        localFeature.label = null;
        if ((localFeature.status & STATUS_ACTIVE) == 0)
      {
        license.featureRefs--;

          // sanity check...
          if (license.featureRefs < 0) {
          license.featureRefs = 0;
        }
        // The key is read before info is cleared just below.
        feature = localFeature.info.key;
      }
      localFeature.info = null;
    }
    return feature;
  }
  
    /**
     * Marks the named entry ACTIVE, raising its version and possibly replacing its host as
     * addFeature does, or fills a new slot when none matches; featureRefs is left unchanged.
     */
    static void updateFeature(LicenseContext license, String paramString1, String paramString2, int paramInt, p paramp, nc paramt){
        int j = 0;
        Feature localFeature1 = findFeature(license, paramString1);
    if (localFeature1 != null)
    {
        // A version of 0 never replaces the stored one.
        if ((localFeature1.version < paramInt) && (paramInt != 0)) {
        localFeature1.version = paramInt;
      }
        if (id.___37(license, localFeature1.host, paramString2) < 0) {
        localFeature1.host = paramString2;
      }
        localFeature1.status = STATUS_ACTIVE;
      j = 1;
    }
    if (j == 0)
    {
      if (localFeature1 == null) {
        localFeature1 = newFeatureSlot(license);
      }
      localFeature1.name = paramString1;
      localFeature1.host = paramString2;
      localFeature1.version = paramInt;
      // A new entry given version 0 is stored as -1, which findFeature never matches, so a later
      // call with the same name creates another entry.
      if (paramInt == 0) {
        localFeature1.version = -1;
      }
      localFeature1.status = STATUS_ACTIVE;
      localFeature1.keyData = paramp;
      localFeature1.info = paramt;
    }
  }
    
  /**
   * Heartbeat reached through getRetryCount; it returns early unless at least 20 seconds have
   * passed since the last pass.
   */
  static void checkFeatures(LicenseContext license) {
      if (null == null) {
          // Wall-clock seconds; for example, a last pass at 1000 and now 1015 gives 15, below 20,
          // so nothing is checked.
          int nextCheckTime = (int) (new Date().getTime() / 1000L);
          if (nextCheckTime - lastCheck < 20) {
          return;
        }
        lastCheck = nextCheckTime;
      }
      // Connection checks run only while recheckState is below 2 and FLAG_1 is clear; if FLAG_2 is
      // already set, the code goes straight to polling.
      if ((license.recheckState < 2) && ((license.flags & LicenseContext.FLAG_1) == 0))
      {
          if ((license.flags & LicenseContext.FLAG_2) == 0) {
              int readResult = 0;
              // A read through xb.ż is tried only on an open socket that has failed at least once;
              // any nonzero result takes the same branch as having every entry ACTIVE.
              if ((license.connState.socket != null) && (license.connState.failCount > 0)) {
                  readResult = xb.ż(license);
          }
          if ((readResult != 0) || (!hasUnconfirmed(license)))
          {
              // Any named, non-ACTIVE entry added under an older connectCount sets FLAG_2, so
              // polling follows.
              for (Feature localFeature1 = license.featureList; localFeature1 != null; localFeature1 = localFeature1.next)
            {
                if ((localFeature1.name != null) && ((localFeature1.status & STATUS_ACTIVE) == 0) && (localFeature1.connectGen != license.connState.connectCount))
              {
                    if ((localFeature1.status | STATUS_PENDING) == 0) {
                        localFeature1.status = ((short)(localFeature1.status | STATUS_PENDING));
                  license.featureRefs -= 1;
                  if (license.featureRefs < 0) {
                    license.featureRefs = 0;
                  }
                }
                    license.flags = ((byte)(license.flags | LicenseContext.FLAG_2));
              }
            }
          } else {
              // Reached when the read gave 0 and some entry lacks ACTIVE. Every named non-ACTIVE
              // entry is marked PENDING and released from featureRefs, with ec.Ɠ called with 0 per
              // entry and with 1 once at the end.
              license.flags = ((byte)(license.flags | LicenseContext.FLAG_2));
              for (Feature localFeature1 = license.featureList; localFeature1 != null; localFeature1 = localFeature1.next)
            {
                if ((localFeature1.name != null) && ((localFeature1.status & STATUS_ACTIVE) == 0))
              {
                    localFeature1.status = ((short)(localFeature1.status | STATUS_PENDING));
                license.featureRefs -= 1;
                if (license.featureRefs < 0) {
                  license.featureRefs = 0;
                }
                ec.Ɠ(license, 0);
              }
            }
            ec.Ɠ(license, 1);
          }
        }
          // Polling runs when FLAG_2 is set or any entry is ACTIVE; errorCode starts at -15 or -9,
          // so a skipped poll still counts as a failure below.
          if (((license.flags & LicenseContext.FLAG_2) != 0) || (hasConfirmed(license)))
        {
            int nextCheckTime = (int) (new Date().getTime() / 1000L);

            int errorCode;
            if ((license.flags & LicenseContext.FLAG_2) != 0) {
                errorCode = -15;
          }
          else {
              errorCode = -9;
          }
            // A negative options.ϖ means no limit. retryCount rises before the poll, so with the
            // default limit of 5 the fifth failing poll in a row leaves retryCount at 5 and
            // triggers the loss handling in the same call.
            if ((license.options.ϖ < 0) || (license.retryCount < license.options.ϖ))
          {
              license.retryCount += 1;
              license.lastCheckTime = nextCheckTime;
              errorCode = pollFeatures(license);
            

              if (errorCode == 0)
            {
                // Success clears FLAG_2, the bit of value 2, and later resets retryCount.
                license.flags = ((byte)(license.flags & 0xFFFFFFFD));
                if (license.history != null)
              {
                // history is scanned over max(10, historySize) slots for the first empty slot or
                // the first value smaller than the one before it, and the time is written there.
                // For example, [100, 200, 50] or [100, 200, 0] both place it at index 2; if no
                // slot qualifies, index 0 is overwritten.
                long prev = 0L;
                short maxcheck = 10;
                if (license.historySize >= maxcheck)
                {
                  maxcheck = license.historySize;
                }
                int i;
                for (i = 0; i < maxcheck; i++)
                {
                  if ((license.history[i] == 0) || (prev > license.history[i]))
                  {
                    license.history[i] = nextCheckTime;
                    break;
                  }
                  prev = license.history[i];
                }

                if (i == maxcheck)
                {
                  license.history[0] = nextCheckTime;
                }
              }
              license.retryCount = 0;
            }
          }

          // When the retry limit is reached with a failure, each named PENDING entry is freed, the
          // error is set to errorCode with errorLine 23, and lostLicense ends the process at the
          // first such entry.
          if ((license.options.ϖ > -1) && (license.retryCount >= license.options.ϖ) && (errorCode != 0))
          {
            license.retryCount = 0;
            license.flags = ((byte)(license.flags & 0xFFFFFFFD));
            for (Feature localFeature1 = license.featureList; localFeature1 != null; localFeature1 = localFeature1.next)
            {
                if ((localFeature1.name != null) && ((localFeature1.status & STATUS_PENDING) != 0))
              {
                localFeature1.version = 0;
                String str = localFeature1.name;
                localFeature1.name = null;
                localFeature1.label = null;
                license.Ϩ(errorCode, 23, 0);
                lostLicense(license, str);
              }
            }
          }
        }
      }
      // Once nonzero, recheckState counts up on each pass past the throttle, so from 2 on the
      // connection checks above stop.
      if (license.recheckState != 0) {
        license.recheckState += 1;
      }
  }
    

    /**
     * Runs a heartbeat first, so reading the count can poll the server or end the process.
     */
    static int getRetryCount(LicenseContext license) {
    checkFeatures(license);
        return license.retryCount;
  }
    

    /**
     * Prints to standard error and exits with status 1.
     */
    private static void lostLicense(LicenseContext license, String featureName) {
    System.err.println("Lost license, cannot re-connect");
    System.exit(1);
  }
    
    /**
     * Re-requests each named entry that is PENDING or ACTIVE through t.è, using mode 2 for
     * EXCLUSIVE entries and 0 otherwise. A failure sets PENDING and a success clears it. Returns
     * license.צ as read after the last failing call, or 0 when every call succeeds.
     */
    private static int pollFeatures(LicenseContext license) {
     int err = 0;
    Feature f = license.featureList;
    while (f != null) {
      if ((f.name != null) && (((f.status & STATUS_PENDING) != 0) || ((f.status & STATUS_ACTIVE) != 0)))
      {
        short st = f.status;
        int mode = 0;
        if ((st & STATUS_EXCLUSIVE) != 0) {
          mode = 2;
        }
        // On the poll made while retryCount is 2, non-ACTIVE entries get their info key and kind
        // replaced before the request.
        if ((license.retryCount == 2) && ((f.status & STATUS_ACTIVE) == 0)) {
          f.info.key = "PORT_AT_HOST_PLUS   ";
          f.info.kind = 100;
        }

          int rc = t.è(license, f.name, f.host, f.version, mode, f.keyData, f.option);

        // In mode 2 only -4 and -35 count as success, so 0 is a failure; in mode 0 only 0
        // succeeds.
        if (((mode == 0) && (rc != 0)) || ((mode == 2) && ((rc != -4) && (rc != -35))))
        {
          err = license.צ;
            f.status = ((short)(f.status | STATUS_PENDING));
        }
        else
        {
            f.status = ((short)(f.status & ~STATUS_PENDING));
        }
      }
      f = f.next;
    }
    return err;
  }
  
    /**
     * Returns the first entry whose name equals paramString and whose version is positive, or
     * null; paramString must not be null.
     */
    private static Feature findFeature(LicenseContext license, String paramString) {
        Feature localFeature;
        for (localFeature = license.featureList; localFeature != null; localFeature = localFeature.next) {
            if ((paramString.equals(localFeature.name)) && (localFeature.version > 0)) {
          break;
        }
      }
      return localFeature;
  }
  
    /**
     * Returns the first nameless entry, reusing slots freed by removeFeature or checkFeatures. If
     * there is none, it appends a new entry after the last one, kept in localFeature1; that is
     * null for an empty list, so the new entry becomes the head.
     */
    private static Feature newFeatureSlot(LicenseContext license) {
    Feature localFeature1 = null;
    Feature localFeature2 = null;
      for (localFeature2 = license.featureList; (localFeature2 != null) && (localFeature2.name != null); localFeature2 = localFeature2.next) {
      localFeature1 = localFeature2;
    }
    if (localFeature2 == null) {
        // end of list
        return appendFeature(license, localFeature1);
    }
    return localFeature2;
  }
    
    /**
     * Returns true when some entry, named or freed, lacks ACTIVE.
     */
    private static boolean hasUnconfirmed(LicenseContext license) {
        Feature localFeature;
        for (localFeature = license.featureList; localFeature != null; localFeature = localFeature.next) {
            if ((localFeature.status & STATUS_ACTIVE) == 0) {
          break;
        }
      }
      return localFeature != null;
  }
    
    /**
     * Returns true when some entry, named or freed, has ACTIVE.
     */
    private static boolean hasConfirmed(LicenseContext license) {
        Feature localFeature;
        // look until current feature, STATUS_ACTIVE set
        for (localFeature = license.featureList; localFeature != null; localFeature = localFeature.next) {
            if ((localFeature.status & STATUS_ACTIVE) != 0) {
          break;
        }
      }
      return localFeature != null;
  }
    
    /**
     * appends the feature to the given last one in the list
     * last being null, it appends the feature to the head.
     */
    static Feature appendFeature(LicenseContext license, Feature last) {
    Feature feature = new Feature();

    if (last != null) {
      last.next = feature;
    } else {
      license.featureList = feature;
    }
    return feature;
  }
  
}
