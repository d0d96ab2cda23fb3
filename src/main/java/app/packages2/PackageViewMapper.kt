package app.packages2

import org.threeten.bp.format.DateTimeFormatter
import ru.quasano.money.yoopackages.model.PackageViewEntity

/**
 * Renders a date such as day 5 of month 3 as "5" then the full month name then the year, using the
 * default locale.
 */
private val formatter = DateTimeFormatter.ofPattern("d MMMM yyyy")

/**
 * Преображение [PackageEntity] в тип пригодный для отображения на UI.
 */
fun PackageEntity.toPackageViewEntity() = PackageViewEntity(
    getEndDate()?.format(formatter),
    // A package without description or title cannot be shown; the caller turns the exception into a failure
    getDescription()!!,
    getTitle()!!
)
