/*
 * Entry point the fragment base casts its Hilt component to.
 */
package app.ui.fragment;

import com.lorleno.tv.ui.fragments.CategoryFragment;

public interface CategoryFragmentInjector {
    void injectCategoryFragment(CategoryFragment fragment);
}
