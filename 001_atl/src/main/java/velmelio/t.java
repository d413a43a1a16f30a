package velmelio;

class t {

	// Looks up the feature and checks out a license for it
	static int è(LicenseContext c, String featureName,
							String version, int licenseId,
							int reqMode, p vc, int numLicenses) {
		nc left = null;
		nc right = null;
		nc saved = null;

		int lastErrno = 0,
				lastSys = 0,
				lastMinor = 0;

		Integer confirmedUse = new Integer(0);
		Integer accountFor = new Integer(0);

		int first = 1;


		/* ------------- Executable Section ---------------- */

		if ((featureName == null) ||
				(vc == null) ||
				(licenseId == 0)) {
			c.Ϩ(-42, 113, 0);
			return c.צ;
		}

		c.Ϩ(-5, 116, 0);

		if (!nc.isVersion(version)) {
			c.Ϩ(-77, 131, 0); // Invalid version
			return -77;
		}

		// Modes 1 and 2 are first tried as mode 0, then with the original mode
		int max = 1;
		int reqModeTmp = 0;
		if (reqMode == 2 ||
				reqMode == 1) {
			reqModeTmp = reqMode; // Remember original
			reqMode = 0;
			max = 2;
		}

		passes:
		for (int pass = 1; pass <= max; pass++) {

			if (pass == 2) reqMode = reqModeTmp;

			u iter = new u();

			for (;;) {
				lastErrno = c.צ;
				lastSys = c.errorDetail;
				lastMinor = c.errorLine;
				nc found = iter.í(c,
						featureName,
						first,
						0);

				if (found != null) {
					if (found.kind != nc.PORT_KIND &&
							isUsable(c, found, featureName, version, vc) == 0) {
						// Not usable: try the next entry
						if (right != null && saved == null) {
							saved = left;
							left = right;
							first = 0;
						}
						continue;
					}
					if (found.count == 0 && found.kind != nc.PORT_KIND) {
						// Uncounted license
						if (found.hostId != null) {
							if (verifyKey(c, found, vc) == 0)
								continue;
							if (reqMode != 3) {
								Feature.updateFeature(c,
										featureName,
										version,
										licenseId,
										vc,
										found);

								Feature.addFeature(c,
										featureName,
										version,
										licenseId, vc,
										found, numLicenses, 0);
							}

							c.Ϩ(0, 135, 0);
						} else {
							if (found.hostId != null || found.kind == nc.PORT_KIND)
								continue;
							c.Ϩ(-2, 134, 0);
						}
					} else if ((reqMode == 3) && (found.kind != nc.PORT_KIND)) {
						c.Ϩ(0, 136, 0);
					} else if (requestFromServer(c, reqMode, found, licenseId, featureName,
							confirmedUse, vc,
							version, numLicenses, accountFor) != 0) {
						continue;
					}
				}

				if (c.צ != 0 && c.צ != -35) {
					// Retry with the next pass
					left = null;
					continue passes;
				}
				break;
			} // for
			break;
		} // for

		// Error unchanged since the start: restore the one saved before the last lookup
		if (c.צ == -5) {
			c.Ϩ(lastErrno, lastMinor, lastSys);
		}
		if (c.צ != 0 &&
				c.צ != -35 &&
				confirmedUse.intValue() != 0) {
			c.Ϩ(-4, 132, 0);
		}

		return c.צ;
	}

	// Checks version, expiry, key, host id and, for counted licenses, the server
	private static int isUsable(LicenseContext c, nc feature,
								String featureName, String version,
								p vc) {
		boolean usable = true;

		// Check VERSION:
		String machVal = version;
		String featVal = feature.version;

		if (id.___37(c, machVal, featVal) > 0) {
			// Version too high
			c.Ϩ(-21, 126, 0);
			usable = false;
		}

		// Check EXPIRATION:
		else if (DateStamp.checkExpiration(c, feature.expiry) != 0) {
			// Expired
			usable = false;
		}

		// Check KEY:
		else if (DateStamp.checkPacked(c, DateStamp.extractCode(feature.key)) !=
				0) {
			// Bad key
			usable = false;
		}

		// Check HOSTID:
		else {
			if (feature.hostId != null &&
					feature.hostId.type
							!= 13) {
				if (HostSpec.check(c, feature.hostId) !=
						0) { // Bad hostid
					usable = false;
				} else {
					c.Ϩ(0, 127, 0);
				}
			}

			// Counted license: needs a server and a valid key
			if (usable && feature.count != 0 && feature.mode == nc.MODE_NONE) {
				if (feature.server == null) {
					c.Ϩ(-13, 128, 0);
					usable = false;
				} else if (feature.mode == nc.MODE_NONE && verifyKey(c, feature, vc) == 0) {
					usable = false;
				}
			}
		}

		return usable ? 1 : 0;
	}

	// Recomputes the license key with the vendor-masked seeds and compares it
	// Returns: 1 on success
	//          0 on failure
	private static int verifyKey(LicenseContext c, nc feature, p ky) {
		int success;
		p ka = new p(
				ky.Í[0],
				ky.Í[1],
				ky.Î[0],
				ky.Î[1],
				ky.Î[2],
				ky.Î[3]);

		int mask = oc.ǒ(c.licenseFile, ky);
		ka.Í[0] = (ky.Í[0] ^ mask);
		ka.Í[1] = (ky.Í[1] ^ mask);
		String computedKey;
		computedKey = oc.ǝ(c, feature,
				DateStamp.extractCode(feature.key), ka);

		if (computedKey.equals(feature.key)) {
			success = 1;
		} else /* Bad key (by our algorithm) */ {
			success = 0;
			c.Ϩ(-8, 130, 0);
		}

		return success;
	}

	// Sends a checkout request for the feature to its server and reads the reply
	// Returns: 0 when done, 1 to try the next entry
	private static int requestFromServer(LicenseContext c,
										 int reqMode,
										 nc feature,
										 int licenseId,
										 String featureName,
										 Integer alreadySentRequest,
										 p vc,
										 String version,
										 int numLicenses, Integer accountFor) // Number of lics to checkout
	{
		int saveErr;
		xb pkt = new xb();

		if (c.connState.socket == null ||
				feature.server != c.connState.server) {
			/* Either:
			 *	1.  Connected to wrong server or:
			 *	2.  Not connected
			 */
			saveErr = c.צ;
			ec.ƒ(c,
					feature.server,
					feature.vendor, c.options.Ϡ);
			if (c.connState.socket != null &&
					c.connState.encKey ==
							0) {
				if (!ec.Ə(c)) {
					c.Ϩ(-33, 406, 0);
					return 1;
				}
				if (c.options.Ϟ == 0 &&
						c.connState.encKey == 0) {
					if (c.צ != -52)
						c.Ϩ(-33, 137, 0);
					return 1;
				}
			} else if (saveErr == c.צ) {
				c.Ϩ(-15, 138, 0);
			}
		}

		// Not connected: give up on this entry
		if (c.connState.socket == null)
			return 1;

		// These server versions don't accept entries with a mode set
		if ((c.connState.srvNum1 == 5 &&
				c.connState.srvNum2 == 0 &&
				(char) c.connState.srvByte1 <= 'c') ||
				(c.connState.srvNum1 == 5 &&
						c.connState.srvNum2 == 1) ||
				(c.connState.srvNum1 == 5 &&
						c.connState.srvNum2 == 11)) {
			if (feature.mode != nc.MODE_NONE) {
				ec.Ɠ(c, 0);
				c.Ϩ(-83, 318, 0);
				return 1;
			}
		}

		c.connState.failCount++;

		id.___33(pkt.Ǿ, 2, licenseId);
		pkt.Ǿ[1] = 0;
		id.___38(pkt.Ǿ, 39, version, 10);
		switch (reqMode) {
			case 1:
			case 2:
				pkt.Ǿ[7] = '1';
				break;
			case 3:
				pkt.Ǿ[7] = '2';
				break;
			default:
				pkt.Ǿ[7] = '0';
				break;
		}
		id.___38(pkt.Ǿ, 8, featureName, 30);
		id.___33(pkt.Ǿ, 50, numLicenses);
		id.___38(pkt.Ǿ, 72, feature.key, 20);
		id.___38(pkt.Ǿ, 126, "55555555", 8);

		int timeOut;
		sendLoop:
		for (; ; ) {
			if (pkt.Ŵ(c,
					(byte) 111) ==
					0) // Couldn't send rqst
			{
				ec.Ɠ(c, 0);
				return 1;
			}

			byte bb;
			if (reqMode == 1) {
				timeOut = -999;
			} else {
				timeOut = -9999;
			}

			readLoop:
			for (; ; ) {
				bb = pkt.ų(c, timeOut);
				if (bb == 0) {
					ec.Ɠ(c, 0);
					return 1;
				}
				// Case the returned character
				switch (bb) {
					case 63:
						ec.Ɠ(c, 0);
						c.Ϩ(-18, 141, 0);
						break readLoop;

					case 66:
						ec.Ɠ(c, 0);
						c.Ϩ(-20, 144, 0);
						break readLoop;

					case 68:
						ec.Ɠ(c, 0);
						c.Ϩ(-23, 145, 0);
						break readLoop;

					case 70: {
						// Compare the reply text with the feature name
						int match = 1;
						for (int i = 0; pkt.Ǿ[i] != 0; i++) {
							char ch = 0;
							try {ch = featureName.charAt(i);} catch (StringIndexOutOfBoundsException e) {}
							if (i > featureName.length() || ch != (char) pkt.Ǿ[i]) {
								match = 0;
								break;
							}
						}
						if (match != 0) {
							if (reqMode == 1) {
								c.Ϩ(0, 142, 0);
								Feature.addFeature(c,
										featureName,
										version,
										licenseId, vc,
										feature, numLicenses, 0);
								break readLoop;
							}
							break;
						}
						continue;
					}

					case 78:
						ec.Ɠ(c, 0);
						c.Ϩ(-4, 140, 0);
						break readLoop;

					case 79:
						break;

					case 81:
						if (reqMode == 1)
							continue;
						Feature.addFeature(c,
								featureName,
								version,
								licenseId, vc,
								feature, numLicenses,
								-35);
						c.Ϩ(-35, 146, 0);
						break readLoop;

					case 84: {
						int code = id.___35(pkt.Ǿ, 0);
						id.___33(pkt.Ǿ, 44, code);
						String reply;
						switch ((short) code) {
							case 1:
								reply = "4e4f4d4f";
								break;
							case 2:
								reply = "4e4f4d4f5245";
								break;
							default:
								reply = "NOMORE";
								break;
						}
						id.___38(pkt.Ǿ, 2, reply, reply.length());
						pkt.Ŵ(c, (byte) 126);
						byte answer = pkt.Ɓ(c);
						if (answer == 0) {
							ec.Ɠ(c, 0);
							return 0;
						}
						if (answer != 79) {
							ec.Ɠ(c, 0);
							c.Ϩ(id.___35(pkt.Ǿ, 0), 243, 0);
						}
						pkt.Ǿ[126] = 0;
						continue sendLoop;
					}

					default:
						// Unknown reply
						ec.Ɠ(c, 0);
						c.Ϩ(id.___35(pkt.Ǿ, 0), 147, 0);
						break readLoop;
				}
				processResponse(c, featureName, version, licenseId,
						vc, feature, numLicenses, pkt.Ǿ);
				break;
			}
			if (c.צ != 0 &&
					c.צ != -35) {
				return 1;
			}
			return 0;
		}
	}

	private static void processResponse(LicenseContext c,
										String featureName,
										String version,
										int licenseId,
										p vc,
										nc feature,
										int numLicenses,
										byte[] pkt) {

		c.Ϩ(0, 143, 0);

		// Index of the license file this entry came from
		c.___21 = feature.serverIndex;

		if (feature.key.equals(nc.PORT_AT_HOST_PLUS)) {
			// port@host entry: build the feature from the reply line
			String line = null;
			int usePkts;
			qd server = feature.server;
			try {
				line = new String(pkt, 0, 2, pkt.length - 2);
			} catch (java.lang.StringIndexOutOfBoundsException e) {
			}
			feature = new nc();
			pkt[1] = 0;
			usePkts = id.___36(pkt, 0);
			nc.parseFeatureLine(c, line, feature, null);
			feature.server = server;
			if (usePkts != 0) {
				feature.mode = nc.MODE_FOUR;
			} else {
				feature.mode = nc.MODE_THREE;
			}
			feature.flag = 1;
		}
		Feature.addFeature(c,
				featureName,
				version, licenseId, vc, feature, numLicenses, 0);
	}

}
