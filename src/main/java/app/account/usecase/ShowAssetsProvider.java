package app.account.usecase;

import app.account2.ContentRepositoryImpl;
import app.account2.FavoriteRepositoryImpl;
import data.ContentApi;
import kotlinx.coroutines.flow.Flow;
import domain.ShowAssetsUseCase;

/**
 * Pairs the content of a show with its favorite state.
 */
public final class ShowAssetsProvider implements ShowAssetsUseCase {

    /**
     * Always a FavoriteRepositoryImpl, since only the constructor sets it; observeShow casts it
     * back.
     */
    public final ContentApi dataSource;

    public final ContentRepositoryImpl repository;

    public ShowAssetsProvider(FavoriteRepositoryImpl dataSource, ContentRepositoryImpl contentRepository) {
        ig.a.w(contentRepository, "contentRepository");
        this.dataSource = dataSource;
        this.repository = contentRepository;
    }

    public final Flow observeShow(String showId) {
        ig.a.w(showId, "showId");
        ShowFlowStep source = new ShowFlowStep(this, showId, null);
        // Content and favorite state are both looked up by the same showId, so they always
        // describe one show.
        return ag.e_2.I1(ag.e_2.V1(new dj.j_2(source), ((FavoriteRepositoryImpl) this.dataSource).observeFavoriteById(showId), new FlowSource(0, null)));
    }

}
