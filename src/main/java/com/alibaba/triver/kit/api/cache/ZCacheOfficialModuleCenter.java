/*
 * Keeps an in-memory cache of the template and plugin packages named in the preload list from
 * TROrangeController. For each listed package it asks the ZCache proxy to update it, reads the
 * package tar from its local path into a map of resource name to Resource, stored under "template"
 * or the plugin id, and records the version from its Manifest.xml. updateResourceFromOrange skips
 * a list equal to the last applied one; forceUpdateResourceFromOrange removes the listed packages
 * first and always reapplies. Map entries are added or replaced but never removed, so a dropped
 * package keeps its cached data.
 */
package com.alibaba.triver.kit.api.cache;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.ariver.engine.api.resources.Resource;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.resource.parser.PackageParseUtils;
import com.alibaba.ariver.resource.parser.ParseContext;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.kit.api.orange.TROrangeController;
import com.alibaba.triver.kit.api.proxy.IZCacheProxy;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ZCacheOfficialModuleCenter {

    /**
     * Resources per package: the outer key is "template" or a plugin id from getPluginId, the
     * inner key is the resource name inside the package tar.
     */
    private static Map<String, Map<String, Resource>> officialResourceMap = new ConcurrentHashMap<>();

    private static Map<String, String> pluginVersionMap = new ConcurrentHashMap<>();

    private static String templateVersion;

    private static JSONObject templateConfig;

    private static JSONArray pluginConfigArray;

    /**
     * Last array fully applied by the inner update; updateResourceFromOrange compares against it
     * to skip repeated work.
     */
    private static JSONArray lastOrangeConfig;

    public synchronized static void updateResourceFromOrange() {
        JSONArray array = TROrangeController.getShopPkgPreloadList();
        if (array == null) {
            return;
        }
        // An equal array means this config was already applied, so nothing is updated or parsed
        // again.
        if (array.equals(lastOrangeConfig)) {
            return;
        }
        updateResourceFromOrangeInner(array);
    }

    /**
     * 先移除已缓存的模板包和插件包，再重新更新
     */
    public synchronized static void forceUpdateResourceFromOrange() {
        // Removes every listed template and plugin package from ZCache before reapplying, and
        // bypasses the lastOrangeConfig check, so the list is processed even when unchanged.
        JSONArray array = TROrangeController.getShopPkgPreloadList();
        if (array == null) {
            return;
        }

        JSONObject templateConfig = getTemplatePkgInfo(array);
        JSONArray pluginConfigArray = getPluginPkgArray(array);
        if (templateConfig != null) {
            String name = templateConfig.getString("name");
            RVProxy.get(IZCacheProxy.class).removeAZCacheRemote(name);
        }
        if (pluginConfigArray != null) {
            for (Object object : pluginConfigArray) {
                if (object instanceof JSONObject) {
                    String name = ((JSONObject) object).getString("name");
                    RVProxy.get(IZCacheProxy.class).removeAZCacheRemote(name);
                }
            }
        }
        updateResourceFromOrangeInner(array);
    }

    private synchronized static void updateResourceFromOrangeInner(JSONArray array) {
        if (array == null) {
            return;
        }
        JSONObject templateConfig = getTemplatePkgInfo(array);
        JSONArray pluginConfigArray = getPluginPkgArray(array);
        String downloadPath = null;
        String version = null;
        String name = null;
        if (templateConfig != null) {
            name = templateConfig.getString("name");
            version = templateConfig.getString("version");
            // Order matters: the package is updated first, then its local path is fetched, and
            // only then are its tar and Manifest.xml read from that path.
            RVProxy.get(IZCacheProxy.class).updatePackRemote(name, null, 6);
            downloadPath = RVProxy.get(IZCacheProxy.class).getMiniAppFilePath(name, null);
            parsePkgResource("template", downloadPath);
            parseTemplateVersion(downloadPath);
        }

        if (pluginConfigArray != null) {
            for (Object object : pluginConfigArray) {
                if (object instanceof JSONObject) {
                    name = ((JSONObject) object).getString("name");
                    version = ((JSONObject) object).getString("version");
                    RVProxy.get(IZCacheProxy.class).updatePackRemote(name, null, 6);
                    downloadPath = RVProxy.get(IZCacheProxy.class).getMiniAppFilePath(name, null);
                    // A plugin name with fewer than three underscore-separated parts gives no id,
                    // so the package is still updated but its resources and version are not
                    // cached.
                    String pluginId = getPluginId(name);
                    if (pluginId != null) {
                        parsePkgResource(pluginId, downloadPath);
                        parsePluginVersion(pluginId, downloadPath);
                    }
                }
            }
        }

        // Recorded only after every package is processed, so an exception thrown above leaves the
        // previous config in place and the next call tries again.
        lastOrangeConfig = array;
        ZCacheOfficialModuleCenter.templateConfig = templateConfig;
        ZCacheOfficialModuleCenter.pluginConfigArray = pluginConfigArray;
    }

    public static Map<String, String> getPluginVersionMap() {
        return pluginVersionMap;
    }

    private static void parsePluginVersion(String pluginId, String downloadPath) {
        String version = parseVersionInManifestXml(downloadPath);
        if (version != null) {
            pluginVersionMap.put(pluginId, version);
        }
    }

    /**
     * Returns the text of the first version element in a file named exactly Manifest.xml directly
     * inside the package directory, e.g. <version>1.0.3</version> gives "1.0.3"; null for an empty
     * path, a missing or unlistable directory, no manifest, no version element, or a parse error.
     */
    private static String parseVersionInManifestXml(String downloadPath) {
        if (TextUtils.isEmpty(downloadPath)) {
            return null;
        }
        String resultVersion = null;

        File fileDir = new File(downloadPath);
        File[] files = fileDir.listFiles();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            if ("Manifest.xml".equals(file.getName())) {
                try {
                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    DocumentBuilder db = dbf.newDocumentBuilder();
                    Document doc = db.parse(file);
                    NodeList list = doc.getElementsByTagName("version");
                    if (list != null && list.getLength() >= 1) {
                        Node node = list.item(0);
                        if (node != null) {
                            resultVersion = node.getTextContent();
                        }
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
        return resultVersion;
    }

    private static void parseTemplateVersion(String downloadPath) {
        String version = parseVersionInManifestXml(downloadPath);
        // Overwritten even with null, so a template without a readable version clears the previous
        // one.
        ZCacheOfficialModuleCenter.templateVersion = version;
    }

    private static void parsePkgResource(String type, String downloadPath) {
        if (downloadPath == null) {
            return;
        }
        String targetPath = null;
        File fileDir = new File(downloadPath);
        File[] files = fileDir.listFiles();
        if (files == null) {
            return;
        }
        // Takes the first listed entry whose name ends in "tar"; listFiles gives no order
        // guarantee, so with several such files which one wins is not fixed.
        for (File file : files) {
            String name = file.getName();
            if (name.endsWith("tar")) {
                targetPath = file.getAbsolutePath();
                break;
            }
        }
        if (targetPath == null) {
            return;
        }

        ParseContext parseContext = new ParseContext();
        parseContext.packagePath = targetPath;
        Map<String, Resource> resourceMap = new HashMap<>();
        try {
            PackageParseUtils.fastReadTarIntoMemory(resourceMap, targetPath, parseContext);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
        // An empty result leaves any earlier map for this type untouched rather than wiping it.
        if (resourceMap.size() > 0) {
            officialResourceMap.put(type, resourceMap);
        }
        Log.d("ZCacheOfficialCenter", "resource map size : " + resourceMap.size());
    }

    public static String getTemplateVersion() {
        return templateVersion;
    }

    public static String getPluginVersion(String pluginId) {
        return pluginVersionMap.get(pluginId);
    }

    public static String getPluginResource(String pluginId, String name) {
        return getStringResourceFromResourceMapByType(pluginId, name);
    }

    public static String getTemplatePkgResource(String name) {
        return getStringResourceFromResourceMapByType("template", name);
    }

    /**
     * Decodes the resource bytes as UTF-8; null when the type or name is unknown, the bytes are
     * null, or reading them throws.
     */
    private static String getStringResourceFromResourceMapByType(String type, String name) {
        Map<String, Resource> resourceMap = officialResourceMap.get(type);
        if (resourceMap == null) {
            return null;
        }
        Resource resource = resourceMap.get(name);
        if (resource != null) {
            try {
                byte[] bytes = resource.getBytes();
                if (bytes != null) {
                    return new String(bytes, Charset.forName("UTF-8"));
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return null;
    }

    public static String getPluginId(String name) {
        if (name == null) {
            return null;
        }
        // For example "plugin_a_123_b" splits into four parts and yields "123". Trailing empty
        // parts are dropped by split, so "plugin_a_" has two parts and yields null.
        String[] split = name.split("_");
        if (split.length < 3) {
            return null;
        }
        String pluginId = split[2];
        return pluginId;
    }

    /**
     * Returns null only for a null input; otherwise a new array, possibly empty, holding the
     * plugin entries in their original order.
     */
    public static JSONArray getPluginPkgArray(JSONArray originalArray) {
        JSONArray pluginArray = new JSONArray();
        if (originalArray == null) {
            return null;
        }
        for (Object object : originalArray) {
            if (object instanceof JSONObject) {
                String name = ((JSONObject) object).getString("name");
                if (isPluginPkg(name)) {
                    pluginArray.add(object);
                }
            }
        }
        return pluginArray;
    }

    public static JSONObject getTemplatePkgInfo(JSONArray originalArray) {
        if (originalArray == null) {
            return null;
        }
        // Only the first entry whose name starts with "template" is used; later template entries
        // are ignored.
        for (Object object : originalArray) {
            if (object instanceof JSONObject) {
                String name = ((JSONObject) object).getString("name");
                if (isTemplatePkg(name)) {
                    return ((JSONObject) object);
                }
            }
        }
        return null;
    }

    /**
     * Plain case-sensitive prefix test, so any name beginning with "plugin" counts.
     */
    public static boolean isPluginPkg(String pkgName) {
        if (pkgName == null) {
            return false;
        }
        return pkgName.startsWith("plugin");
    }

    public static boolean isTemplatePkg(String pkgName) {
        if (pkgName == null) {
            return false;
        }
        return pkgName.startsWith("template");
    }

}
