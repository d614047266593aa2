/*
 * Owns the per-container state for a list of CMS containers and starts loading them. The
 * constructor builds one MutableStateFlow of ContainerState per container, keyed by container in
 * list order. It exposes read-only views of these flows and resets each state to an empty list
 * with the flag set. Only after that does it launch one ContainerLoadCoroutine per container and a
 * ContainerItemsCollector, in the view model scope. Fetch results come back through
 * ContainerFetchCollector, which looks containers up in containerStates. That lookup is why the
 * maps are filled before any coroutine starts.
 */
package app.home.cms;

import app1001.common.domain.model.cms.Container;

import app.flows.ScopeHolder;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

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

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.SharingStarted;
public final class ContainerListViewModel extends ScopeHolder {
    public final List containers;
    /**
     * Read-only StateFlow views of containerStates, with the same keys and order. The UI reads
     * from these.
     */
    public final LinkedHashMap containerStateFlows;
    /**
     * Writable flows keyed by container. Containers that are equal collapse into one entry, and
     * iteration follows the order of the containers list.
     */
    public final LinkedHashMap containerStates;
    public final MutableStateFlow loadState;
    /**
     * Current subscription type from preferences, shared eagerly in the view model scope and
     * starting from the value read synchronously.
     */
    public final StateFlow paginationState;
    public final EpisodeRepositoryApi repository;

    public ContainerListViewModel(List containers, EpisodeRepositoryImpl repository, PreferencesRepository preferencesRepository) {
        super();
        Intrinsics.checkNotNullParameter(containers, "containers");
        this.containers = containers;
        this.repository = repository;
        this.paginationState = FlowKt.stateIn(preferencesRepository.getSubscriptionTypeFlow(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), preferencesRepository.getSubscriptionType());
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(containers, 10));
        // Capacity is never below 16, so even an empty or short list gets the default-size table.
        Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object o : containers) {
            Container container = (Container) o;
            map.put(o, StateFlowKt.MutableStateFlow(new ContainerState(container, container.getTemplate(), 0, 508)));
        }
        // The capacity sizes the table from the list, so the later copy and the views map avoid
        // rehashing as they fill.
        this.containerStates = new LinkedHashMap<>(map);
        LinkedHashMap stateFlows = new LinkedHashMap<>(MapsKt.mapCapacity(this.containerStates.size()));
        for (Map.Entry entry : (Set<Map.Entry>) this.containerStates.entrySet()) {
            stateFlows.put(entry.getKey(), FlowKt.asStateFlow((MutableStateFlow) entry.getValue()));
        }
        this.containerStateFlows = stateFlows;
        this.loadState = StateFlowKt.MutableStateFlow(ContainersViewState.DEFAULT);
        LinkedHashMap map2 = this.containerStates;
        Iterator it = map2.entrySet().iterator();
        while (it.hasNext()) {
            // Reads each flow back through its key and updates it with a compare-and-set loop,
            // like ContainerFetchCollector does.
            StateFlow stateFlowSource = (StateFlow) map2.get((Container) ((Map.Entry) it.next()).getKey());
            if (stateFlowSource != null) {
                MutableStateFlow stateFlow;
                Object value;
                do {
                    stateFlow = (MutableStateFlow) stateFlowSource;
                } while (!stateFlow.compareAndSet(value = stateFlow.getValue(), ContainerState.copy$default((ContainerState) value, CollectionsKt.emptyList(), true, false, 0, false, 483)));
            }
        }
        // Launching comes after every state is reset. A load that finishes quickly therefore
        // cannot be overwritten by the reset.
        Iterator it2 = map2.keySet().iterator();
        while (it2.hasNext()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContainerLoadCoroutine(this, (Container) it2.next(), 0, null));
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContainerItemsCollector(this, null));
    }

    @Override
    public final StateFlow getState() {
        return this.loadState;
    }
}
