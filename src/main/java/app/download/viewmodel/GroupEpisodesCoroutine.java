/*
 * Turns the stored downloads map into the list shown on screen. Episode values are bucketed by
 * show id in first-seen order. Each bucket becomes one DownloadItemShow carrying its episodes,
 * their summed download bytes, and a family-safe flag that holds only if every episode in it is
 * family safe. Movie values follow all the shows in map iteration order, and values of any other
 * type are left out.
 */
package app.download.viewmodel;

import app1001.common.domain.model.download.DownloadItemEpisode;
import app1001.common.domain.model.download.DownloadItemMovie;
import app1001.common.domain.model.download.DownloadItemShow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

public final class GroupEpisodesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * The map handed to create; only its values are read, and its keys are ignored.
   */
  public Object downloadsMap;

  public GroupEpisodesCoroutine(Continuation completion) {
    super(2, completion);
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    GroupEpisodesCoroutine coroutine = new GroupEpisodesCoroutine(completion);
    coroutine.downloadsMap = value;
    return coroutine;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Runs the body at once; the list it returns is the value mapLatest passes downstream.
    return ((GroupEpisodesCoroutine) create((Map) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(value);
    Iterable downloads = ((Map) this.downloadsMap).values();
    ArrayList episodes = new ArrayList();
    Iterator iterator = downloads.iterator();
    while (iterator.hasNext()) {
      Object item = iterator.next();
      if (item instanceof DownloadItemEpisode) {
        episodes.add(item);
      }
    }
    // Episodes are grouped into one show entry per show id; movies follow the shows.
    LinkedHashMap map = new LinkedHashMap();
    Iterator iterator2 = episodes.iterator();
    while (iterator2.hasNext()) {
      Object obj = iterator2.next();
      String key = ((DownloadItemEpisode) obj).getShowId();
      // LinkedHashMap keeps show ids in the order their first episode appears, so the shows are
      // listed in that order.
      Object bucketList = map.get(key);
      if (bucketList == null) {
        bucketList = new ArrayList();
        map.put(key, bucketList);
      }
      ((List) bucketList).add(obj);
    }
    ArrayList shows = new ArrayList(map.size());
    Iterator iterator5 = ((Set) map.entrySet()).iterator();
    while (iterator5.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator5.next();
      // A bucket is created only when an episode is added, so first never fails; the show's title,
      // description and image come from that first episode alone.
      DownloadItemEpisode first = (DownloadItemEpisode) CollectionsKt.first((List) entry.getValue());
      String showId = (String) entry.getKey();
      String showTitle = first.getShowTitle();
      String showDescription = first.getShowDescription();
      String showImageUrl = first.getShowImageUrl();
      List episodesInGroup = (List) entry.getValue();
      // Example: episodes of 100 and 250 bytes give a show of 350 bytes; the sum is kept in a
      // long.
      long totalSize = 0;
      Iterator iterator4 = ((List) entry.getValue()).iterator();
      while (iterator4.hasNext()) {
        totalSize += ((DownloadItemEpisode) iterator4.next()).getDownloadBytes();
      }
      Iterable iterable = (Iterable) entry.getValue();
      boolean isFamilySafe = true;
      // A bucket is never empty, so the scan always runs; a single episode that is not family safe
      // marks the whole show unsafe.
      if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
        Iterator iterator3 = iterable.iterator();
        while (iterator3.hasNext()) {
          if (!((DownloadItemEpisode) iterator3.next()).isFamilySafe()) {
            isFamilySafe = false;
            break;
          }
        }
      }
      // Id, title, image, total size, description, episode list and the flag come from the bucket;
      // the remaining arguments are constants.
      shows.add(new DownloadItemShow(showId, showTitle, showImageUrl, 0.0F, null, totalSize, null, showDescription, 0L, episodesInGroup, isFamilySafe, 344, null));
    }
    ArrayList movies = new ArrayList();
    Iterator iterator6 = downloads.iterator();
    while (iterator6.hasNext()) {
      Object item = iterator6.next();
      if (item instanceof DownloadItemMovie) {
        movies.add(item);
      }
    }
    // Shows come first, then movies. Example: values [episode A of s1, movie M, episode B of s1]
    // give [show s1 with A and B, M].
    return CollectionsKt.plus(shows, movies);
  }
}
