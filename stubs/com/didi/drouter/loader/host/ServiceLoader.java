// Stands in for the class that DRouter's Gradle plugin generates (the plugin can't run under Maven):
// one entry per @Service class of this project, as its annotation gives it.
package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;
import com.didi.drouter.store.RouterMeta;
import com.prinotro.dtsyb.impl.AdSdkConfigImpl;
import com.prinotro.dtsyb.impl.ComplianceConfirmImpl;
import com.prinotro.dtsyb.impl.LoadingAdImpl;

import java.util.Map;
import java.util.Set;

import adservice.AdSdkConfigService;
import adservice.ComplianceConfirmService;
import adservice.LoadingAdService;

public class ServiceLoader extends MetaLoader {
    @Override
    @SuppressWarnings("unchecked")
    public void load(Map<?, ?> map) {
        Map<Class<?>, Set<RouterMeta>> data = (Map<Class<?>, Set<RouterMeta>>) map;
        put(AdSdkConfigService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(
                AdSdkConfigImpl.class, null, "", null, 0, 2), data);
        put(ComplianceConfirmService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(
                ComplianceConfirmImpl.class, null, "", null, 0, 2), data);
        put(LoadingAdService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(
                LoadingAdImpl.class, null, "", null, 0, 2), data);
    }
}
