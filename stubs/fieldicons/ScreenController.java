package fieldicons;

/** Stand-in for a Material text field internal (dropdown end icon) that ActionClickListener2's unreached branch calls. */
public interface ScreenController {
    void toggle();
}
