package atl.server.service.user;

/**
 * Interface holding definitions common to the client and server
 */
public interface UserServiceConstants {

  public static final String SERVICE_NAME = "user.UserService";
  /**
   * Request type names that must match exactly on the client and the server.
   */
  public static final String RETRIEVE = "retrieve";
  public static final String UPDATE = "update";
}
