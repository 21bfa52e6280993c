package a0;

import java.util.List;

/**
 * Stand-in for the data-binding library's mapper base (androidx.databinding is not served): a mapper lists the
 * mappers of the libraries it depends on.
 */
public abstract class a_2 {
    public abstract List a();
}
