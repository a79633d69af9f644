/*
 * Abstract handler type that adds no members to BaseHandler.
 */
package app.ads;

public abstract class AbstractHandler extends BaseHandler {
}
