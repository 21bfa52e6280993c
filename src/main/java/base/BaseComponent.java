package base;

/** Common supertype of the app.accessibility abstract bases; it adds nothing. */
public abstract class BaseComponent {
}
