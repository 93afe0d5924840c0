// Draws the bars of an included chart: reads data-labels and data-values from the element.
define(function () {
    return {
        draw: function (id) {
            var element = document.getElementById(id);
            var labels = element.getAttribute("data-labels").split(",");
            var values = element.getAttribute("data-values").split(",").map(Number);
            var max = Math.max.apply(null, values);
            element.innerHTML = labels.map(function (label, i) {
                return "<div>" + label + " <span style=\"display:inline-block;background:#1F2A44;height:1em;width:"
                    + Math.round(values[i] / max * 80) + "%\"></span> " + values[i] + "h</div>";
            }).join("");
        }
    };
});
