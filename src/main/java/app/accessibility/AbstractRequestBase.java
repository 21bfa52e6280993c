/*
 * Declares an empty abstract subclass of BaseComponent that adds no members.
 */
package app.accessibility;

import base.BaseComponent;

public abstract class AbstractRequestBase extends BaseComponent {
}
