/*
 * A Vaadin 7 container filter that holds two id lists, result template ids and condition template
 * ids, while accepting every item and applying to every property. Both lists are filled once in
 * the constructor and then exposed through getters.
 */
package org.garraria.vaadin.addon.filters;

import com.vaadin.v7.data.Container;
import com.vaadin.v7.data.Item;

import java.util.ArrayList;
import java.util.List;

public class TemplateFilter implements Container.Filter {

    List<String> resultTemplateIds = new ArrayList<>();
    List<String> conditionTemplateIds = new ArrayList<>();

    /**
     * Each argument is copied into its own list, and a null argument leaves that list empty, so
     * neither getter returns null.
     */
    public TemplateFilter(List<String> resultTemplateIds, List<String> conditionTemplateIds) {
        if (resultTemplateIds!=null) {
            this.resultTemplateIds.addAll(resultTemplateIds);
        }
        if (conditionTemplateIds!=null) {
            this.conditionTemplateIds.addAll(conditionTemplateIds);
        }
    }

    /**
     * Returns the internal list, so callers that add or remove ids change this filter's own state.
     */
    public List<String> getResultTemplateIds() {
        return resultTemplateIds;
    }

    public List<String> getConditionTemplateIds() {
        return conditionTemplateIds;
    }

    @Override
    public boolean passesFilter(Object itemId, Item item) throws UnsupportedOperationException {
        return true;
    }

    @Override
    public boolean appliesToProperty(Object propertyId) {
        return true;
    }
}
