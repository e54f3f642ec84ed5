/*
 * Declares an extension point for fragment lifecycle events (resume, pause, attach or detach by a
 * manager, and a manager pushing a page) and for asking whether a page uses the new lifecycle.
 * Each DoPoint helper ignores a null fragment, resolves the extension through a page, returns when
 * none is found, and prints exceptions instead of passing them on.
 */
package com.alibaba.ariver.app.api.ui.fragment;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public interface RVFragmentLifeCyclePoint extends Extension {

    void onFragmentResume(RVFragment fragment);

    void onFragmentPause(RVFragment fragment);

    void onFragmentAttachByManager(RVFragment fragment);

    void onFragmentDetachByManager(RVFragment fragment);

    void onFragmentManagerPushPage(RVFragment fragment, Page page);

    /**
     * Lets an extension choose the lifecycle mode per page; DoPoint.useNewLifeCycle wraps it and
     * supplies true whenever no answer can be had.
     */
    boolean useNewLifeCycle(Page page);

    class DoPoint {

        public static void onFragmentResume(RVFragment fragment) {
            if(fragment == null){
                return;
            }

            try{
                // The four fragment-only helpers look up the extension through fragment.getPage(),
                // so the fragment's current page decides which extension, if any, receives the
                // event.
                RVFragmentLifeCyclePoint point = ExtensionPoint.as(RVFragmentLifeCyclePoint.class).node(fragment.getPage()).nullable().create();
                if(point == null){
                    return;
                }
                point.onFragmentResume(fragment);
            }catch (Exception e){
                ThrowableExtension.printStackTrace(e);
            }
        }

        public static void onFragmentPause(RVFragment fragment) {
            if(fragment == null){
                return;
            }

            try{
                RVFragmentLifeCyclePoint point = ExtensionPoint.as(RVFragmentLifeCyclePoint.class).node(fragment.getPage()).nullable().create();
                if(point == null){
                    return;
                }
                point.onFragmentPause(fragment);
            }catch (Exception e){
                ThrowableExtension.printStackTrace(e);
            }
        }

        public static void onFragmentAttachByManager(RVFragment fragment) {
            if(fragment == null){
                return;
            }

            try{
                RVFragmentLifeCyclePoint point = ExtensionPoint.as(RVFragmentLifeCyclePoint.class).node(fragment.getPage()).nullable().create();
                if(point == null){
                    return;
                }
                point.onFragmentAttachByManager(fragment);
            }catch (Exception e){
                ThrowableExtension.printStackTrace(e);
            }
        }

        public static void onFragmentDetachByManager(RVFragment fragment) {
            if(fragment == null){
                return;
            }
            try{
                RVFragmentLifeCyclePoint point = ExtensionPoint.as(RVFragmentLifeCyclePoint.class).node(fragment.getPage()).nullable().create();
                if(point == null){
                    return;
                }
                point.onFragmentDetachByManager(fragment);
            }catch (Exception e){
                ThrowableExtension.printStackTrace(e);
            }
        }

        /**
         * Unlike the other helpers, this one resolves the extension through the pushed page
         * argument rather than the fragment's page, and that page is not null-checked here.
         */
        public static void onFragmentManagerPushPage(RVFragment fragment, Page page) {
            if(fragment == null){
                return;
            }
            try{
                RVFragmentLifeCyclePoint point = ExtensionPoint.as(RVFragmentLifeCyclePoint.class).node(page).nullable().create();
                if(point == null){
                    return;
                }
                point.onFragmentManagerPushPage(fragment, page);
            }catch (Exception e){
                ThrowableExtension.printStackTrace(e);
            }
        }

        /**
         * Defaults to true in three cases: a null page, no extension found, or an exception from
         * the lookup or the extension; only an extension that is reached can return false.
         */
        public static boolean useNewLifeCycle(Page page) {
            if(page == null){
                return true;
            }

            try {
                RVFragmentLifeCyclePoint point = ExtensionPoint.as(RVFragmentLifeCyclePoint.class).node(page).nullable().create();
                if(point == null){
                    return true;
                }
                return point.useNewLifeCycle(page);
            }catch (Exception e){
                // Falls through to the true below after printing, the same as the null cases.
                ThrowableExtension.printStackTrace(e);
            }
            return true;
        }

    }
}
