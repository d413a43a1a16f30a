package velmelio;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Utility class to handle socket connection.
 */
class ec{

    static Socket ƒ(LicenseContext paramt, qd paramqd, String paramString, int paramInt)
  {
    if ((paramString == null) || (paramqd == null)) {
      return null;
    }
    int i = getPort(paramt, paramqd);
    if (i == -1) {
      return null;
    }
    if ((paramt.connState.socket != null) && (sameServers(paramqd, paramt.connState.server)) && (paramString.equals(paramt.connState.hostName)))
    {
      return paramt.connState.socket;
    }
    return connectLoop(paramt, i, null, paramqd, paramString, 1);
  }

  private static int getPort(LicenseContext license, qd server) {
      int port = server.Ե;
    if (port == 0) {
      port = 744;
    }
    return port;
  }

    private static Socket connectLoop(LicenseContext license, int port, String useCommPortDefault, qd server, String clientNodeName, int rightsOnly)
  {
      boolean connected = false;
    xb message = new xb();

      byte[] fqdSendBuffer = new byte[20 + 127];
      byte[] fqdReceiveBuffer = new byte[20 + 127];

    Socket newSocket = null;
  
      if ((license.connState.socket != null) && ((license.connState.failCount > 0) || (Ɠ(license, 0) > 0)))
    {
      return null;
    }
    license.connState.server = null;
    license.connState.protoMinor = 3;
    license.connState.protoMajor = 1;
  
      if (useCommPortDefault == null) {
          useCommPortDefault = server.Ա;
    }
    while (!connected) {
      
      fqdReceiveBuffer[0] = 0;
      license.Ϩ(0, 27, 0);

      buildRequest(license, clientNodeName, fqdSendBuffer, rightsOnly);
  
      newSocket = connectSocket(license, fqdSendBuffer, 
          port, useCommPortDefault, fqdReceiveBuffer);
      if (newSocket != null)
      {
        connected = true;
      }
      else {

        // no connection...

        // if backup server defined...
        if ((license.צ == -15) && (server != null) && 
          (server.Գ != null))
        {
          server = server.Գ;

          useCommPortDefault = server.Ա;
          port = getPort(license, server);
          continue;
        }


        if (fqdReceiveBuffer[0] == 65)
        {
          if (server == null)
          {
            break;
          }
          if (fqdReceiveBuffer[2] != 0)
          {
            // reply text is assembled but not used
            String replyPart1 = new String(fqdReceiveBuffer, 0, 2, 32);
            String replyPart2 = new String(fqdReceiveBuffer, 0, 46, 32);
            new StringBuffer().append(replyPart1).append(replyPart2).toString();
          }
          int newPort = readPortFromReply(fqdReceiveBuffer, 
            license.options.Ϣ, license.options.Ϡ);
          if (newPort != -1) {
            port = newPort;
          }
          else
          {
            server = server.Գ;
            if (server == null) {
              license.Ϩ(-15, 28, 0);
              break;
            }
	   useCommPortDefault = server.Ա;

            port = getPort(license, server);
            if (port == -1) {
              return null;
            }
          }
        }
        else
        {
          break;
        }
      }
    }

      if (fqdReceiveBuffer[0] == 79)
    {
      license.Ϩ(0, 29, 0);
      
      license.connState.socket = newSocket;
      xb.ź(license);
      license.connState.connectCount += 1;

      if (fqdReceiveBuffer[2] == 0)
      {
          license.connState.srvNum1 = license.connState.protoMajor;
          license.connState.srvNum2 = license.connState.protoMinor;
      }
      else
      {
          license.connState.srvNum1 = id.___35(fqdReceiveBuffer, 25);
          license.connState.srvNum2 = id.___35(fqdReceiveBuffer, 36);

        int srvByte2 = id.___35(fqdReceiveBuffer, 2);
        license.connState.srvByte2 = ((byte)srvByte2);

        int srvByte3 = id.___35(fqdReceiveBuffer, 13);
        license.connState.srvByte3 = ((byte)srvByte3);

          license.connState.srvByte1 = fqdReceiveBuffer[24];
      }
      license.connState.server = server;
      license.connState.hostName = clientNodeName;

      message.Ŵ(license, (byte)103);
      if (license.צ != -47)
      {
        license.Ϩ(0, 120, 0);
      }
      license.errorDetail = 0;

      return license.connState.socket;
    }
    if (fqdReceiveBuffer[0] == 63)
    {
      license.Ϩ(-3, 121, 0);
      
      return null;
    }
    if ((license.צ == 0) && (fqdReceiveBuffer[0] != 79))
    {
      license.Ϩ(-12, 122, 0);
    }
    return null;
  }
  
    private static int readPortFromReply(byte[] replyData, int relyPort, int rightsOnly)
  {
    return id.___36(replyData, 35);
  }
  
    private static boolean sameServers(qd paramqd1, qd paramqd2)
  {
    qd localServerNamePort1 = paramqd1;
    qd localServerNamePort2 = paramqd2;
    while ((localServerNamePort1 != null) && (localServerNamePort2 != null)) {
      if ((!localServerNamePort1.Ա.equals(
        localServerNamePort2.Ա)) || 
        (localServerNamePort1.Ե != localServerNamePort2.Ե)) {
        return false;
      }
      localServerNamePort1 = localServerNamePort1.Գ;
      localServerNamePort2 = localServerNamePort2.Գ;
    }
    if ((localServerNamePort1 != null) || (localServerNamePort2 != null)) {
      return false;
    }
    return true;
  }
    
    private static void buildRequest(LicenseContext license, String clientNodeName, byte[] message, int rightsOnly) {
        int protoMinor = license.connState.protoMinor;
  
        String clientName = HostSpec.getHostName();
        if (clientName == null) {
            clientName = "JavaHost";
        }
        String clientUser = "JavaUser";
        if (rightsOnly != 0) {
            message[0] = 104;
        } else {
            message[0] = (byte) 96;
        }
        message[2] = (byte) (48 + license.connState.protoMajor);

        message[3] = (byte) (48 + license.connState.protoMinor);

        id.___38(message, 4, clientUser, 20);

        message[24] = 0;
        id.___38(message, 25, clientName, 32);

        message[57] = 0;

        id.___38(message, 58, clientNodeName, 10);

        message[68] = 0;

        id.___38(message, 115, "54321", 5);

        id.___38(message, 126, "java_01", 12);
        
        if (protoMinor >= 1) {
            message[101] = 0;
            if (protoMinor >= 3) {
                message[102] = 84; // the char 'T'
            }
        }
        message[139] = 5;
        message[140] = 1;
        int timeoutMinutes = license.connState.timeoutSecs / 60 & 0xFF;

        id.___34(message, 141, timeoutMinutes);


        xb.Ŷ(message);
   
  }
    
    private static Socket connectSocket(LicenseContext license, byte[] sendMessage, int port, String host, byte[] resultsBuffer)
  {
      boolean connected = false;

    Socket newSocket = null;
    InputStream dataIn = null;
    OutputStream dataOut = null;
    try
    {
      newSocket = new Socket(host, port);
    } catch (UnknownHostException localUnknownHostException) {
      license.Ϩ(-14, 400, 0);
      return newSocket; }
    catch (IOException localIOException1) {
      license.Ϩ(-15, 408, 0);
      if (newSocket != null) {
        try {
	  newSocket.close();
	} catch (IOException ex) {
	}
	newSocket = null;
      }
      return newSocket; } 
    catch (SecurityException localSecurityException) {
      license.Ϩ(-15, 12, 0);
      if (newSocket != null) {
        try {
	  newSocket.close();
        } catch (IOException ex) {
	}
        newSocket = null;
      }
      return newSocket;
    }
    license.connState.connected = 1;

    try
    {
      dataIn = newSocket.getInputStream();
    } catch (IOException localIOException2) {
      license.Ϩ(-7, 403, 0);
      return newSocket;
    }
    try
    {
      dataOut = newSocket.getOutputStream();
    } catch (IOException localIOException3) {
      license.Ϩ(-7, 404, 0);
      return newSocket;
    }
    try {
      dataOut.write(sendMessage, 0, sendMessage.length);
    } catch (IOException localIOException4) {
      System.out.println(localIOException4);
      license.Ϩ(-17, 13, 0);
      newSocket = null;
      Ɠ(license, 1);
      return newSocket;
    }
    try
    {
      dataIn.read(resultsBuffer, 0, resultsBuffer.length);
    } catch (IOException localIOException5) {
      System.out.println(localIOException5);
      license.Ϩ(-16, 289, 0);
      try {
        newSocket.close();
      } catch (IOException ex) {
      }
      return null;
    }
    if (resultsBuffer[0] == 79)
    {
        int nameLength = 112;
        while ((nameLength < resultsBuffer.length) && (resultsBuffer[nameLength] != 0)) {
            nameLength++;
        }
        String daemonName = new String(resultsBuffer, 0, 112, nameLength - 112);
        if (daemonName.equals("flexlmd")) {
            license.flags = ((byte) (0x8 | license.flags));
      }
        return newSocket;
    } else if (resultsBuffer[0] == 87)
    {
        if (id.___36(resultsBuffer, 2) == -83) {
            license.Ϩ(-83, 274, 0);
      } else {
            license.Ϩ(-12, 16, 0);
      }
    }
    if ((!connected) && (newSocket != null))
    {
      try { newSocket.close(); } catch (IOException ex) { }
      newSocket = null;
    }
    return newSocket;
  }
    
    
    static boolean Ə(LicenseContext paramt)
  {
      xb localxb = new xb();
      new xb();
      int i = 0;
      byte[] arrayOfByte = new byte[8 + 1];
      boolean result = false;

    p localp = paramt.keyData;
      int j = oc.ǒ(paramt.licenseFile, paramt.keyData);
    j = (j ^ localp.Í[0] ^ (j ^ localp.Í[0x1]));
    paramt.connState.encKey = 0;
      if (paramt.options.Ϟ != 0) {
      return false;
    }

      int gifnum = 2;

      localxb.Ǿ[gifnum] = (byte)49;

    DateStamp localgc = new DateStamp();

    
    id.___34(arrayOfByte, 0, localgc.ʹ);
    xb.ſ(arrayOfByte, 8, j, 1);
    for (int m = 0; m < 8; m++) {
        localxb.Ǿ[(gifnum + 2 + m)] = arrayOfByte[m];
    }
    localxb.Ŵ(paramt, (byte)97);
      if (localxb.Ɓ(paramt) == 97)
    {
        id.___34(arrayOfByte, 0, scramble(localgc.ʹ));
      xb.ſ(arrayOfByte, 8, j, 1);
      result = true;
      for (i = 0; (i < 8) && (result); i++) {
          if (localxb.Ǿ[(gifnum + i)] != arrayOfByte[i]) {
	  result = false;
	}
      }
    }
    if (result) {
      paramt.connState.encKey = localgc.ʹ;
    }
    return result;
  }

    private static int scramble(int paramInt)
  {
    return paramInt ^ 0x12FF210;
  }

    static int Ɠ(LicenseContext license, int paramInt)
  {
    if ((paramInt != 0) || (license.connState.failCount <= 1)) {
      license.connState.failCount = 0;
      if (license.connState.socket != null) {
        try { 
	  license.connState.socket.close();
	} catch (IOException ex) {
	}
      }
      license.flags = ((byte)(license.flags & 0xFFFFFFF7));
      license.connState.socket = null;
      license.connState.encKey = 0;
    } else {
      license.connState.failCount -= 1;
    }
    return license.connState.failCount;
  }

}
