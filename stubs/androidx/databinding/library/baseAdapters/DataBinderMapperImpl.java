package androidx.databinding.library.baseAdapters;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the data-binding library's own mapper, which depends on no other mapper. */
public class DataBinderMapperImpl extends a0.a_2 {
    @Override
    public List a() {
        return new ArrayList();
    }
}
