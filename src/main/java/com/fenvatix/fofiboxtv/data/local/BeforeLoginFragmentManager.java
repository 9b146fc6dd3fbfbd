/*
 * Swaps fragments into the fragment_layout container of an activity, using custom enter and leave
 * animations and optionally adding a back-stack entry. The activity comes from setContext. That
 * call must come before setFragment or popStackFragment, because both reach the activity's support
 * FragmentManager through the context field, which is null until it is set.
 */
package com.fenvatix.fofiboxtv.data.local;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.fenvatix.fofiboxtv.R;

public class BeforeLoginFragmentManager
{
    public BeforeLoginFragmentManager(){}

    /**
     * Activity whose support FragmentManager is used by every transaction and pop; only setContext
     * assigns it.
     */
    private AppCompatActivity context;

    public void popstack(Fragment fragment)
    {

    }

    private void popFragment()
    {
        context.getSupportFragmentManager().popBackStack(null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void replaceFragment(Fragment fragment,boolean addToStack)
    {
        // The fragment's canonical class name serves as both the transaction tag and the
        // back-stack entry name.
        String backStateName = fragment.getClass().getCanonicalName();

            FragmentTransaction transaction = context.getSupportFragmentManager()
                    .beginTransaction();

            transaction.setCustomAnimations(R.anim.animation_leave,
                    R.anim.animation_enter);
            transaction.replace(R.id.fragment_layout, fragment, backStateName);
        // With addToStack the replacement goes on the back stack, so BACK and popStackFragment
        // return to the earlier screen.
        if (addToStack)
            transaction.addToBackStack(backStateName);
        transaction.commit();
    }

    public void popStackFragment(Fragment fragment)
    {
        // Pops only the top back-stack entry; the fragment argument is not read.
        context.getSupportFragmentManager().popBackStack();
    }

    public void setContext(AppCompatActivity context)
    {
        this.context = context;
    }

    public void setFragment(Fragment fragment, boolean addToStack)
    {
        replaceFragment(fragment,addToStack);
    }
}
