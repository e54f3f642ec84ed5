/*
 * Declares an extension point that is told, on the UI thread, when a page is really shown or
 * hidden, and DoPoint helpers that find the extension bound to a page and forward the event to it.
 * Both helpers skip a null page, return quietly when no extension is found, and print any
 * exception instead of rethrowing, so callers can fire them without guards.
 */
package com.alibaba.ariver.app.api.point.page;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public interface PageRealShowHidePoint extends Extension {

    @ThreadType(ExecutorType.UI)
    void onPageRealShow(Page page);

    @ThreadType(ExecutorType.UI)
    void onPageRealHide(Page page);

    public static class DoPoint {
        public static void doPageRealShow(Page page) {
            if (page == null) {
                return;
            }
            try {
                // Resolved through the page's own node; a null result means nothing is registered
                // to hear the event.
                PageRealShowHidePoint point = ExtensionPoint.as(PageRealShowHidePoint.class).node(page).nullable().create();
                if (point == null) {
                    return;
                }
                point.onPageRealShow(page);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        public static void doPageRealHide(Page page) {
            if (page == null) {
                return;
            }
            try {
                PageRealShowHidePoint point = ExtensionPoint.as(PageRealShowHidePoint.class).node(page).nullable().create();
                if (point == null) {
                    return;
                }
                point.onPageRealHide(page);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }
}
