/*
 * Converts a Page2 model into a domain Page. The page template is translated, each navigation menu
 * is converted together with its own page by recursion, and containers are filtered and then
 * converted along with their asset items. Container conversion reads the UrlNormalizer held by the
 * injected AssetItemMapperHolder and sends every item image URL through upgradeToHttps. Every
 * template and asset type is chosen by the source enum constant's ordinal, so the result depends
 * on the declaration order of those enums, and an ordinal without a case throws
 * NoWhenBranchMatchedException. The page's colorsMap is passed to the Page constructor without
 * conversion.
 */
package app.mapper;


import app1001.common.domain.model.Category;
import app1001.common.domain.model.Episode;
import app1001.common.domain.model.Image;
import app1001.common.domain.model.Movie;
import app1001.common.domain.model.Season;
import app1001.common.domain.model.Show;
import app1001.common.domain.model.cms.Container;
import app1001.common.domain.model.cms.Page;
import app1001.common.domain.model.cms.TopNavigationMenu;

import app.page.model.AssetModel;
import app.page.model.ContainerModel;
import app.page.model.ContainerTemplate;
import app.page.model.NavMenu;
import app.page.model.Page2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;


public final class PageToDomainMapper {
    /**
     * Gives access to the UrlNormalizer used for every asset item; it is read once per container.
     */
    public final AssetItemMapperHolder containerToDomainMapper;

    public PageToDomainMapper(AssetItemMapperHolder containerToDomainMapper) {
        Intrinsics.checkNotNull(containerToDomainMapper, "containerToDomainMapper");
        this.containerToDomainMapper = containerToDomainMapper;
    }

    /**
     * Each menu page is converted by a recursive call before the menu list is finished, so no
     * chain of menus may lead back to a page that is still being converted, or the recursion never
     * ends.
     */
    public final Page toDomain(Page2 page2) {
        Page.Template template;
        Intrinsics.checkNotNull(page2, "page");
        String id = page2.id;
        String title = page2.title;
        String contentText = page2.contentText;
        // Ordinals 0 to 19 map one to one and in order onto the domain templates below; for
        // example, ordinal 3 gives EPG and ordinal 19 gives EMPTY.
        switch (page2.template.ordinal()) {
            case 0:
                template = Page.Template.MODULAR;
                break;
            case 1:
                template = Page.Template.FILTER;
                break;
            case 2:
                template = Page.Template.MY_CONTENT;
                break;
            case 3:
                template = Page.Template.EPG;
                break;
            case 4:
                template = Page.Template.SEARCH;
                break;
            case 5:
                template = Page.Template.SHOW_DETAIL;
                break;
            case 6:
                template = Page.Template.MOVIE_DETAIL;
                break;
            case 7:
                template = Page.Template.PROGRAM_DETAIL;
                break;
            case 8:
                template = Page.Template.PROFILE;
                break;
            case 9:
                template = Page.Template.CATEGORY;
                break;
            case 10:
                template = Page.Template.VIEW_ALL;
                break;
            case 11:
                template = Page.Template.SIGN_IN;
                break;
            case 12:
                template = Page.Template.DOWNLOADS;
                break;
            case 13:
                template = Page.Template.MORE;
                break;
            case 14:
                template = Page.Template.MORE_SETTINGS;
                break;
            case 15:
                template = Page.Template.LANGUAGE_SELECTOR;
                break;
            case 16:
                template = Page.Template.TERMS_AND_COND;
                break;
            case 17:
                template = Page.Template.HELP;
                break;
            case 18:
                template = Page.Template.SUBSCRIPTION;
                break;
            case 19:
                template = Page.Template.EMPTY;
                break;
            // Reached only when the source enum has a constant with an ordinal past 19.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        Iterable menuItems = (Iterable) page2.menuItems;
        // collectionSizeOrDefault returns the collection's size when menuItems is a Collection and
        // 10 otherwise; it only sets the starting capacity.
        ArrayList menus = new ArrayList(CollectionsKt.collectionSizeOrDefault(menuItems, 10));
        for (NavMenu navMenu : (Iterable<NavMenu>) menuItems) {
            String icon = navMenu.icon;
            String menuTitle = navMenu.title;
            Page menuPage = toDomain(navMenu.page);
            boolean hidden = navMenu.hiddenWhenUserAuthenticated;
            boolean requiresAuth = navMenu.requireAuthentication;
            // The constructor takes the title before the icon, the reverse of the order in which
            // they were read above.
            menus.add(new TopNavigationMenu(menuTitle, icon, menuPage, hidden, requiresAuth));
        }
        Iterable containerList = (Iterable) page2.containerList;
        // Filtered copy that keeps the source order; only its entries are converted in the next
        // loop.
        ArrayList visibleContainers = new ArrayList();
        for (Object obj : containerList) {
            boolean keep = true;
            // query must be non-null here. recommendationId must also be non-null whenever the inner check
            // runs.
            ContainerModel containerModel = (ContainerModel) obj;
            // containers with a query and no items yet, continue watching rows and recommendation rows are kept
            if (containerModel.query.length() <= 0 || !containerModel.items.isEmpty()) {
                // Example: query "A", 3 items, no recommendationId and a grid template reaches this
                // check and is dropped.
                if (containerModel.template != ContainerTemplate.CONTINUE_WATCHING && containerModel.recommendationId.length() <= 0) {
                    keep = false;
                }
            }
            if (keep) {
                visibleContainers.add(obj);
            }
        }
        // Capacity equals the number of containers that passed the filter.
        ArrayList containers = new ArrayList(CollectionsKt.collectionSizeOrDefault(visibleContainers, 10));
        for (Object containerObj : visibleContainers) {
            ContainerModel containerModel2 = (ContainerModel) containerObj;
            Container.Template hero;
            Iterator it;
            AssetItemMapperHolder assetItemMapperHolder = this.containerToDomainMapper;
            // getClass() throws NullPointerException early if the holder is null; its result is
            // not used.
            assetItemMapperHolder.getClass();
            Intrinsics.checkNotNull(containerModel2, "container");
            // The container's title fills the first Container argument, while query and
            // recommendationId fill the fifth and sixth.
            String containerId = containerModel2.title;
            // Each ordinal picks a layout and an item shape. Ordinal 0 gives a hero of wide items
            // and 1 a carousel of continue-watching items. Ordinals 2 and 3 give portrait and wide
            // carousels, 4, 5 and 10 give category carousels, 6 and 8 give portrait grids, and 7
            // and 9 give wide grids; any other ordinal throws.
            switch (containerModel2.template.ordinal()) {
                case 0:
                    hero = new Container.Template.Hero(Container.ItemType.Wide.INSTANCE);
                    break;
                case 1:
                    hero = new Container.Template.Carousel(Container.ItemType.ContinueWatching.INSTANCE);
                    break;
                case 2:
                    hero = new Container.Template.Carousel(Container.ItemType.Portrait.INSTANCE);
                    break;
                case 3:
                    hero = new Container.Template.Carousel(Container.ItemType.Wide.INSTANCE);
                    break;
                case 4:
                case 5:
                case 10:
                    hero = new Container.Template.Carousel(Container.ItemType.Category.INSTANCE);
                    break;
                case 6:
                case 8:
                    hero = new Container.Template.Grid(Container.ItemType.Portrait.INSTANCE);
                    break;
                case 7:
                case 9:
                    hero = new Container.Template.Grid(Container.ItemType.Wide.INSTANCE);
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            String containerTitle = containerModel2.query;
            String subtitle = containerModel2.recommendationId;
            boolean showTitle = containerModel2.isViewAll;
            Iterable items = (Iterable) containerModel2.items;
            ArrayList assets = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            // Taken once per container and shared by all of that container's items.
            UrlNormalizer assetItemMapper = assetItemMapperHolder.assetItemToDomainMapper;
            it = items.iterator();
            while (it.hasNext()) {
                Object asset;
                AssetModel assetModel = (AssetModel) it.next();
                assetItemMapper.getClass();
                Intrinsics.checkNotNull(assetModel, "item");
                // Asset type ordinals 0 to 4 select show, episode, season, category or movie, and
                // each gets the item's id, its title and its upgraded image URL. Any other ordinal
                // throws.
                switch (assetModel.type.ordinal()) {
                    case 0:
                        asset = DomainAssets.show(assetModel.id, assetModel.title, UrlNormalizer.upgradeToHttps(assetModel.imageUrl));
                        break;
                    case 1:
                        asset = DomainAssets.episode(assetModel.id, assetModel.title, UrlNormalizer.upgradeToHttps(assetModel.imageUrl));
                        break;
                    case 2:
                        asset = DomainAssets.season(assetModel.id, assetModel.title, UrlNormalizer.upgradeToHttps(assetModel.imageUrl));
                        break;
                    case 3:
                        asset = DomainAssets.category(assetModel.id, assetModel.title, UrlNormalizer.upgradeToHttps(assetModel.imageUrl));
                        break;
                    case 4:
                        asset = DomainAssets.movie(assetModel.id, assetModel.title, UrlNormalizer.upgradeToHttps(assetModel.imageUrl));
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                // Assets keep the item order of the container model.
                assets.add(asset);
            }
            // isViewAll and isLive are passed through unchanged from the container model.
            containers.add(new Container(containerId, hero, showTitle, assets, containerTitle, subtitle, containerModel2.isLive));
        }
        Map colorsMap = page2.colorsMap;
        // The menus and containers lists built above go into the Page together with the page's id,
        // title, translated template and contentText.
        return new Page(id, title, template, contentText, menus, containers, colorsMap, null, 128, null);
    }
}
