/*
 * Wraps Fresco to load images into SimpleDraweeView, look up its disk caches and prefetch
 * downloads. init must run with the Application before any other method, since all of them go
 * through Fresco's pipeline. Network urls, app resources and local files are turned into Uris and
 * set as view controllers with animation autoplay. Resource uris use the package name from
 * ApiClient's DomainConfig.
 */
package com.base.device;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.base.BaseApp;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

public class ImageLoader {
    private static ImageLoader instance;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        if (null == instance) {
            synchronized (ImageLoader.class) {
                if (null == instance) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        Fresco.initialize(application);
    }

    public void loadUrl(SimpleDraweeView simpleDraweeView, String url) {
        Uri uri = Uri.parse(url);
        PipelineDraweeControllerBuilder requestBuilder = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true);
        // Replaces the view's controller. Animated images start playing once loaded.
        simpleDraweeView.setController(requestBuilder.build());
    }

    public void loadResource(SimpleDraweeView simpleDraweeView, int resId) {
        String packageName = ApiClient.getInstance().getDomainConfig().getPackageName();
        Uri uri = Uri.parse("res://" + packageName + "/" + resId);
        PipelineDraweeControllerBuilder requestBuilder = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true);
        simpleDraweeView.setController(requestBuilder.build());
    }

    public void loadFile(SimpleDraweeView simpleDraweeView, String filePath) {
        Uri uri = Uri.parse("file://" + filePath);
        PipelineDraweeControllerBuilder requestBuilder = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true);
        simpleDraweeView.setController(requestBuilder.build());
    }

    /**
     * Builds the same encoded cache key the pipeline uses for this url, checks the main disk cache
     * and then the small-image cache, and returns the file behind the first hit. An empty url, or
     * a miss in both caches, returns null.
     */
    public File getCachedFile(String url) {
        if (!TextUtils.isEmpty(url)) {
            ImageRequest imageRequest = ImageRequest.fromUri(Uri.parse(url));
            CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, BaseApp.getInstance());
            if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey)) {
                // The cast assumes the disk cache stores file-backed resources.
                FileBinaryResource resource = (FileBinaryResource) ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
                return resource.getFile();
            }
            if (ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(cacheKey)) {
                FileBinaryResource resource = (FileBinaryResource) ImagePipelineFactory.getInstance().getSmallImageFileCache().getResource(cacheKey);
                return resource.getFile();
            }
        }
        return null;
    }

    /**
     * Checks only the main disk cache, so an image held only in the small-image cache reports
     * false. url must be non-null for Uri.parse.
     */
    public boolean isCached(String url) {
        ImageRequest imageRequest = ImageRequest.fromUri(Uri.parse(url));
        CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, BaseApp.getInstance());
        return ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey);
    }

    //缓存下载图片
    public void prefetch(Context context, String url, File dir) {
        // Downloads into the disk cache at high priority. The subscriber ignores results and
        // failures and runs on the calling thread.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();
        Fresco.getImagePipeline().prefetchToDiskCache(imageRequest, context, Priority.HIGH).subscribe(new BaseDataSubscriber<Void>() {
            @Override
            public void onCancellation(DataSource<Void> dataSource) {
                super.onCancellation(dataSource);
            }

            @Override
            protected void onNewResultImpl(DataSource<Void> dataSource) {
            }

            @Override
            protected void onFailureImpl(DataSource<Void> dataSource) {
            }
        }, CallerThreadExecutor.getInstance());
    }

}
