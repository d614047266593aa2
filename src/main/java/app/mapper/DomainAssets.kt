@file:JvmName("DomainAssets")

package app.mapper

import app1001.common.domain.model.Category
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Image
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show

// The domain assets PageToDomainMapper makes from a CMS item: only the id, the title and one
// image (its url) are set, every other field keeps the default of the domain class. Java can't
// call Kotlin's default-argument constructors, hence these functions.

fun show(id: String, title: String, imageUrl: String) =
    Show(id, title, images = listOf(Image(url = imageUrl)), isFamilySafe = true)

fun episode(id: String, title: String, imageUrl: String) =
    Episode(id, title, images = listOf(Image(url = imageUrl)), isFamilySafe = true)

fun season(id: String, title: String, imageUrl: String) =
    Season(id, title, images = listOf(Image(url = imageUrl)), isFamilySafe = true)

fun category(id: String, title: String, imageUrl: String) =
    Category(id, title, images = listOf(Image(url = imageUrl)), isFamilySafe = true, type = Category.Type.MOVIE)

fun movie(id: String, title: String, imageUrl: String) =
    Movie(id, title, images = listOf(Image(url = imageUrl)), isFamilySafe = true)
