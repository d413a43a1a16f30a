package sunw.admin.avm.base;

/**
 * An interface BrowserFolder implements; nothing calls a member of it.
 * Written for this build from its callers.
 */
public interface vf {
}
