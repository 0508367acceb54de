/*
 * Imported through EnableTowerLog, it contributes one TowerLogFilter bean to the context.
 */
package com.calnelor.tower.common.configuration;

import com.calnelor.tower.common.filter.TowerLogFilter;

import org.springframework.context.annotation.Bean;

public class TowerLogConfiguration {

    @Bean
    public TowerLogFilter towerLogFilter(){
        return new TowerLogFilter();
    }
}
