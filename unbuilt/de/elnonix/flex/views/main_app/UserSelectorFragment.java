/*
 * Shows a user-selection screen: it inflates a data-bound layout linked to a UserViewModel. When
 * the apply button is clicked, it reads the selected user, applies that user through the view
 * model and navigates onward with the user's id and name. The view model comes from a delegate set
 * up in the instance initializer and is read through getViewModel each time it is used.
 */
package de.elnonix.flex.views.main_app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import de.elnonix.flex.ViewIds;
import de.elnonix.flex.databinding.FragmentUserselectorBinding;
import de.elnonix.flex.logic.viewmodels.UserViewModel;

import g.z.d.b0;

import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 */
public final class UserSelectorFragment extends Fragment {

    public UserSelectorFragment() {
        // Required empty public constructor
    }
    /**
     * Stays null unless it is assigned elsewhere, so clearViewCache checks for null before
     * clearing.
     */
    private HashMap viewCache;

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    private final g.f_2 viewModel$delegate;

    public final UserViewModel getViewModel() {
        return (UserViewModel) this.viewModel$delegate.getValue();
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false for attaching avoids adding the view to container here, because the
        // fragment framework adds the returned view itself.
        FragmentUserselectorBinding binding = FragmentUserselectorBinding.inflate(inflater, container, false);
        binding.setViewModel(this.getViewModel());
        View root = binding.getRoot();
        ((Button) root.findViewById(ViewIds.apply_user_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UserViewModel.User user = (UserViewModel.User) UserSelectorFragment.this.getViewModel().getSelectedUser().f();
                // If no user is selected, the click does nothing: neither applyUser nor navigation
                // runs.
                if (user != null) {
                    UserSelectorFragment.this.getViewModel().applyUser(user);
                    // The directions use the same user object that was just applied, so the id and
                    // name sent on always match the applied user.
                    androidx.navigation.p directions = UserSelectorFragmentDirections.Companion.actionApplyUser(user.getId(), user.getName());
                    androidx.navigation.fragment.a.a(UserSelectorFragment.this).s(directions);
                }

            }
        });
        View rootView = binding.getRoot();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache after the superclass teardown, so cached entries do not outlive the
        // destroyed view.
        this.clearViewCache();
    }

    {
        // View model delegate, resolved on first access
        g.z.c.a parametersProvider = k.b.b.e.b_2.a();
        // The delegate is assigned here because the field is final and must be set before
        // onCreateView calls getViewModel.
        this.viewModel$delegate = k.b.a.c.a.a.a.e(this, b0.b(UserViewModel.class), null, null, null, parametersProvider);
    }
}
