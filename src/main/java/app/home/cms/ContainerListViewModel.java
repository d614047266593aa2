package app.home.cms;

import app1001.common.domain.model.cms.Container;

import app.flows.ScopeHolder;

import app.flow.a1_2;
import app.flow.c1_2;
import app.flow.u1_2;
import app.flow.v1_2;

import app.flow.emit.PreferencesRepository;

import app.browse.ContainerState;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o7.EpisodeRepositoryApi;

import app.account.usecase.EpisodeRepositoryImpl;

import app.home.viewmodel.ContainersViewState;

public final class ContainerListViewModel extends ScopeHolder {
    public final List containers;
    public final LinkedHashMap containerStateFlows;
    public final LinkedHashMap containerStates;
    public final u1_2 loadState;
    public final c1_2 paginationState;
    public final EpisodeRepositoryApi repository;

    public ContainerListViewModel(List containers, EpisodeRepositoryImpl repository, PreferencesRepository preferencesRepository) {
        super();
        ig.a.w(containers, "containers");
        this.containers = containers;
        this.repository = repository;
        // The pagination state starts from getSubscriptionType() and then follows
        // subscriptionTypeFlow within this view model's scope.
        this.paginationState = ag.e_2.k4(preferencesRepository.subscriptionTypeFlow, jm.b_2.N(this), a2.p_2.S, preferencesRepository.getSubscriptionType());
        int capacity = ma.a.y(xf.r_2.Y1(containers, 10));
        // The map never starts with a capacity below 16.
        Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object o : containers) {
            Container container = (Container) o;
            // Containers are keys, so equal containers share one entry and the last put wins.
            // Insertion order follows the list.
            map.put(o, v1_2.a(new ContainerState(container, container.getTemplate(), 0, 508)));
        }
        this.containerStates = xf.q_2.G0(map);
        LinkedHashMap stateFlows = new LinkedHashMap<>(ma.a.y(this.containerStates.size()));
        for (Map.Entry entry : (Set<Map.Entry>) this.containerStates.entrySet()) {
            // containerStateFlows mirrors containerStates key for key, in the same order.
            stateFlows.put(entry.getKey(), new c1_2((a1_2) entry.getValue()));
        }
        this.containerStateFlows = stateFlows;
        this.loadState = v1_2.a(ContainersViewState.DEFAULT);
        // Every container's state is rewritten once before any load coroutine is launched, so no
        // load starts from the unmodified initial state.
        LinkedHashMap map2 = this.containerStates;
        Iterator it = map2.entrySet().iterator();
        while (it.hasNext()) {
            a1_2 stateFlowSource = (a1_2) map2.get((Container) ((Map.Entry) it.next()).getKey());
            if (stateFlowSource != null) {
                u1_2 stateFlow;
                Object value;
                do {
                    stateFlow = (u1_2) stateFlowSource;
                } while (!stateFlow.h(value = stateFlow.getValue(), ContainerState.copy$default((ContainerState) value, xf.w_2.a_2, true, false, 0, false, 483)));
            }
        }
        Iterator it2 = map2.keySet().iterator();
        while (it2.hasNext()) {
            // One load coroutine is launched per distinct container, each starting at offset 0.
            ag.e_2.v3(jm.b_2.N(this), null, 0, new ContainerLoadCoroutine(this, (Container) it2.next(), 0, null), 3);
        }
        // The items collector is launched only after all the per-container loads.
        ag.e_2.v3(jm.b_2.N(this), null, 0, new ContainerItemsCollector(this, null), 3);
    }

    @Override
    public final a1_2 mutableViewState() {
        return this.loadState;
    }
}
