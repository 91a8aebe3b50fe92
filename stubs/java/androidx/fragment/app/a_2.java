package androidx.fragment.app;

/**
 * Stand-in for androidx's BackStackRecord under its R8 name, as the decompiled code builds a
 * fragment transaction: c() = addToBackStack(null), f(id, fragment, tag, op) = add (op 1) or
 * replace (op 2), e(false) = commit().
 */
public final class a_2 {
    public final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        this.transaction = manager.beginTransaction();
    }

    public void c() {
        transaction.addToBackStack(null);
    }

    public void f(int containerId, Fragment fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
    }

    public int e(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
